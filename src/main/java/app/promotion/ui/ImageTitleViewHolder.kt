/*
 * Binds a banner promotion slice: it loads the image when the URL is non-empty and shows title and
 * subtitle with HTML stripped. The click area reports the slice's deep link.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.promotion2.PromotionSliceBannerViewModel as PromotionSliceBanner
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import app.extensions.loadImageWithDensity
import app.extensions.stripHtml

class ImageTitleViewHolder(private val context: Context,
                           containerView: View,
                           val listener: PromotionAdapter.DeepLinkClickListener?) : ContainerViewHolder(containerView) {

    override fun bind(model: Any) {
        val promotionSliceBanner = model as PromotionSliceBanner
        val imageView = containerView.findViewById<ImageView>(R.id.imageView)
        val titleTextView = containerView.findViewById<TextView>(R.id.titleTextView)
        val subtitleTextView = containerView.findViewById<TextView>(R.id.subtitleTextView)
        val clickView = containerView.findViewById<View>(R.id.clickView)
        val imageUrl = promotionSliceBanner.imageUrl
        // A null or empty URL skips loading, leaving the image view as it was.
        if (!imageUrl.isNullOrEmpty()) {
            val sizeParameter = context.getString(R.string.defaultSizeParameter)
            imageView.loadImageWithDensity(imageUrl, sizeParameter)
        }
        titleTextView.text = promotionSliceBanner.title.stripHtml()
        subtitleTextView.text = promotionSliceBanner.subtitle.stripHtml()
        // setOnClickListener also makes the view clickable. So the other branch both clears the
        // listener and sets isClickable to false, which keeps a view rebound without a deep link
        // from reacting to taps.
        if (promotionSliceBanner.deepLink != null) {
            clickView.setOnClickListener {
                listener?.onDeepLinkClick(promotionSliceBanner.deepLink)
            }
        } else {
            clickView.setOnClickListener(null)
            clickView.isClickable = false
        }
    }
}
