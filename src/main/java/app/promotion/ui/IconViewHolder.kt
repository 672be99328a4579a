/*
 * Binds a local-image header slice: its image field is used as a drawable resource id and set on
 * the row's only image view.
 */
package app.promotion.ui

import android.view.View
import android.widget.ImageView
import app.promotion2.PromotionSliceLocalImageHeaderViewModel as PromotionSliceLocalImageHeader
import com.emburse.allianz.travel.R

class IconViewHolder(containerView: View) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val slice = model as PromotionSliceLocalImageHeader
		val imageView = containerView.findViewById<ImageView>(R.id.imageView)
		imageView.setImageResource(slice.image)
	}
}
