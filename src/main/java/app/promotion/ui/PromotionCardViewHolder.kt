/*
 * Binds a promotion list item into a card. The image is loaded only when a URL is present, using a
 * size parameter from string resources. Title and subtitle go through stripHtml, and a bottom
 * separator is shown by flag. The click area is enabled only when the item carries a deep link.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.clicklisteners.ActionClickListener
import app.extensions.loadImageWithDensity
import app.extensions.stripHtml
import app.promotion2.PromotionSliceListItemViewModel as PromotionSliceListItem
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

class PromotionCardViewHolder(private val context: Context,
                              containerView: View,
                              val listener: PromotionAdapter.DeepLinkClickListener?
                             ) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val notNullModel = model as PromotionSliceListItem
		val imageView = containerView.findViewById<ImageView>(R.id.imageView)
		val titleTextView = containerView.findViewById<TextView>(R.id.titleTextView)
		val subtitleTextView = containerView.findViewById<TextView>(R.id.subtitleTextView)
		val bottomSeparator = containerView.findViewById<View>(R.id.bottomSeparator)
		val clickView = containerView.findViewById<View>(R.id.clickView)

		val imageUrl = notNullModel.imageUrl
		// A null or empty URL skips loading entirely.
		if (!imageUrl.isNullOrEmpty()) {
			val defaultSizeParameter = context.getString(R.string.defaultSizeParameter)

			imageView.loadImageWithDensity(imageUrl, defaultSizeParameter)
		}

		titleTextView.text = notNullModel.title.stripHtml()
		subtitleTextView.text = notNullModel.subtitle.stripHtml()
		// INVISIBLE rather than GONE keeps the separator's space, so cards keep one height whether
		// or not it shows.
		bottomSeparator.visibility = if (notNullModel.showBottomSeparator) View.VISIBLE else View.INVISIBLE

		if (notNullModel.deepLink != null) {
			clickView.setOnClickListener(ActionClickListener(5, this, notNullModel))
		} else {
			// Holders are reused, so clearing is needed: a card bound earlier with a deep link
			// would otherwise keep its click handler.
			clickView.setOnClickListener(null)
			// setOnClickListener marks the view clickable even when passed null, so clickability
			// is reset after it.
			clickView.isClickable = false
		}
	}
}
