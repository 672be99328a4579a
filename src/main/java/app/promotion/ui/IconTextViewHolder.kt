/*
 * Binds an alert promotion slice by setting its text and using its drawable resource as the icon.
 * A model of another type makes the cast throw ClassCastException.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.promotion2.PromotionSliceAlertViewModel as PromotionSliceAlert
import com.emburse.allianz.travel.R

class IconTextViewHolder(context: Context,
                         containerView: View) : ContainerViewHolder(containerView) {
    override fun bind(model: Any) {
        val promotionSliceAlert = model as PromotionSliceAlert
        val textView = containerView.findViewById<TextView>(R.id.textView)
        val iconView = containerView.findViewById<ImageView>(R.id.iconView)
        textView.text = promotionSliceAlert.text
        iconView.setImageResource(promotionSliceAlert.drawableRes)
    }
}
