/*
 * Loads the icon slice's remote image into the row's single ImageView through the loadImage
 * extension.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.extensions.loadImage
import app.promotion2.PromotionSliceIconViewModel as PromotionSliceIcon
import com.emburse.allianz.travel.R

class ImageOnlyViewHolder(context: Context, containerView: View) : ContainerViewHolder(containerView) {
    override fun bind(model: Any) {
        val promotionSliceIcon = model as PromotionSliceIcon
        val imageView = containerView.findViewById<ImageView>(R.id.imageView)

        // A null or empty imageUrl skips loading and leaves the ImageView as it was.
        promotionSliceIcon.imageUrl?.let {
            if (it.isNotEmpty()) {
                imageView.loadImage(it, null)
            }
        }
    }
}
