/*
 * Binds a button promotion slice: the button container is tinted with the slice color and shows
 * its title. A tap anywhere on the row reports the slice's deeplink to the listener.
 */
package app.promotion.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.promotion2.PromotionSliceButtonViewModel as PromotionSliceButton
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

class ButtonViewHolder(context: Context,
                       containerView: View,
                       private val listener: PromotionAdapter.DeepLinkClickListener?) : ContainerViewHolder(containerView) {

    override fun bind(model: Any) {
        val promotionSliceButton = model as PromotionSliceButton
        val buttonContainer = containerView.findViewById<FrameLayout>(R.id.buttonContainer)
        val buttonTextView = containerView.findViewById<TextView>(R.id.buttonTextView)
        buttonContainer.backgroundTintList = ColorStateList.valueOf(promotionSliceButton.color)
        buttonTextView.text = promotionSliceButton.title
        // The listener may be null, in which case taps do nothing; the click handler captures this
        // bind's slice.
        containerView.setOnClickListener {
            listener?.onDeepLinkClick(promotionSliceButton.deeplink)
        }
    }
}
