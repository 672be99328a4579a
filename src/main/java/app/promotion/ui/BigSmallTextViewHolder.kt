/*
 * Binds a carbon-footprint promotion slice into an icon, a big text and a small text, over the
 * slice's background color. The model must be that slice type, otherwise the cast throws
 * ClassCastException.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.promotion2.PromotionSliceCarbonFootprintViewModel as PromotionSliceCarbonFootprint
import com.emburse.allianz.travel.R

class BigSmallTextViewHolder(private val context: Context,
                             containerView: View) : ContainerViewHolder(containerView) {
    override fun bind(model: Any) {
        val promotionSliceCarbonFootprint = model as PromotionSliceCarbonFootprint
        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val bigTextView = containerView.findViewById<TextView>(R.id.bigTextView)
        val smallTextView = containerView.findViewById<TextView>(R.id.smallTextView)
        containerView.setBackgroundColor(promotionSliceCarbonFootprint.backgroundColor)
        iconImageView.setImageResource(promotionSliceCarbonFootprint.image)
        bigTextView.text = promotionSliceCarbonFootprint.bigText
        smallTextView.text = promotionSliceCarbonFootprint.smallText
        val textColor = promotionSliceCarbonFootprint.textColor
        // Both texts share one color: the slice's textColor when given, otherwise the black color
        // resource. Either way the color set by an earlier bind is overwritten.
        if (textColor != null) {
            bigTextView.setTextColor(textColor)
            smallTextView.setTextColor(textColor)
        } else {
            val black = context.getColor(R.color.black)
            bigTextView.setTextColor(black)
            smallTextView.setTextColor(black)
        }
    }

}
