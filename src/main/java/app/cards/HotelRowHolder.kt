/*
 * Binds a hotel slice of the trip timeline. Binding reports a slice-shown event, sets the content
 * description, draws the hotel icon and fills the two text rows. A tap reports a slice-tapped
 * event and passes the trip id to the optional listener.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.emburse.allianz.travel.R
import app.analytics3.AnalyticsTracker
import app.extensions.setOnSafeClickListener
import app.icons.IconDrawableFactory
import app.timeline4.TimelineEvent
import timeline.TimelineSliceIconTitleViewModel
import timeline.TimelineSliceViewModel

class HotelRowHolder(
    containerView: View,
    private val listener: HotelRowListener?,
    private val eventBus: AnalyticsTracker,
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    /**
     * The cast throws ClassCastException for any other model type, so only icon-title slices may
     * be routed to this holder.
     */
    override fun bind(t: TimelineSliceViewModel) {
        bind(t as TimelineSliceIconTitleViewModel)
    }

    fun bind(t: TimelineSliceIconTitleViewModel) {
        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val firstRowTextView = containerView.findViewById<TextView>(R.id.firstRow)
        val secondRowTextView = containerView.findViewById<TextView>(R.id.secondRow)
        val isUpcoming = t.analyticsModel.isUpcoming

        // The shown event is sent on every bind, so a recycled row reports again each time it is
        // rebound.
        eventBus.onResultReceived(TimelineEvent.ActionableEvent.TripSliceShown(t.tripId, isUpcoming))
        containerView.contentDescription = t.accessibleContentDescription
        // Builds a large white hotel icon on a circle tinted with the hotel color; the null
        // argument resolves the color without a theme.
        iconImageView.setImageDrawable(
            IconDrawableFactory.createWhiteCircleIconFromResource(
                containerView.context, R.drawable.ic_hotel_white,
                containerView.context.resources.getColor(R.color.HotelColor, null),
                IconDrawableFactory.IconSize.LARGE
            )
        )
        firstRowTextView.text = t.firstRow
        secondRowTextView.text = t.secondRow

        // The tap event reads the upcoming flag from the model at tap time. With no listener, the
        // event is still recorded.
        containerView.setOnSafeClickListener {
            eventBus.onResultReceived(
                TimelineEvent.ActionableEvent.TripSliceTapped(
                    t.tripId, t.analyticsModel.isUpcoming
                )
            )
            listener?.onHotelClicked(t.tripId)
        }
    }

    interface HotelRowListener {
        fun onHotelClicked(tripId: String)
    }
}
