/*
 * Binds a header promotion slice: it loads the slice's remote image and shows imageText as a
 * tinted label. The label is hidden when imageText is null or empty.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.extensions.loadImageWithDensity
import app.promotion2.PromotionSliceHeaderViewModel as PromotionSliceHeader
import com.emburse.allianz.travel.R

class ImageTextViewHolder(private val context: Context,
                          containerView: View) : ContainerViewHolder(containerView) {

    override fun bind(model: Any) {
        val promotionSliceHeader = model as PromotionSliceHeader
        val imageView = containerView.findViewById<ImageView>(R.id.imageView)
        val imageTextView = containerView.findViewById<TextView>(R.id.imageTextView)
        val imageUrl = promotionSliceHeader.imageUrl
        // Without an image URL, the label is hidden.
        if (!imageUrl.isNullOrEmpty()) {
            val sizeParameter = context.getString(R.string.defaultSizeParameter)
            imageView.loadImageWithDensity(imageUrl, sizeParameter)
            val imageText = promotionSliceHeader.imageText
            if (imageText.isNullOrEmpty()) {
                imageTextView.visibility = View.GONE
            } else {
                // The label's background drawable is tinted with labelColor, or with black when
                // the slice gives none, and is then set back on the view.
                val background = imageTextView.background
                promotionSliceHeader.labelColor?.let {
                    background.setTint(it)
                } ?: run {
                    background.setTint(context.getColor(com.emburse.allianz.travel.R.color.black))
                }
                imageTextView.text = imageText
                imageTextView.background = background
                // Visibility is set in every branch, so a label hidden by an earlier bind of this
                // view shows again.
                imageTextView.visibility = View.VISIBLE
            }
        } else {
            // With no URL, the image view is left untouched.
            imageTextView.visibility = View.GONE
        }
    }
}
