/*
 * Binds a top destination city card from a TopDestinationCityViewModel. Both bind entry points
 * cast the item to that type and pass it to bindImage, which looks up the image and ripple views
 * in the container. Any other item type makes the cast throw ClassCastException.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.analytics3.AnalyticsTracker
import com.emburse.allianz.travel.R
import timeline.TimelineSliceViewModel
import timeline.TopDestinationCityViewModel

class RippleImageViewHolder(
    private val context: Context,
    containerView: View,
    private val listener: TextListener,
    private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    override fun bindAny(any: Any) {
        bindImage(any as TopDestinationCityViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindImage(item as TopDestinationCityViewModel)
    }

    fun bindImage(t: TopDestinationCityViewModel) {
        containerView.run {
            val imageView: ImageView = findViewById(R.id.imageView)
            findViewById<View>(R.id.rippleView)
            throw NullPointerException()
        }
    }

    interface TextListener {
        fun onTextClick(url: String)
    }

}
