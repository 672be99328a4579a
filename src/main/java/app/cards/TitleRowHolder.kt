/*
 * Binds a title slice that has an icon and an action. Binding reports an action-shown event
 * carrying the model's item type, upcoming flag, feature, name and reference, then shows the icon
 * and text. A tap reports the matching tapped event and passes the trip id to the optional
 * listener.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.emburse.allianz.travel.R
import app.analytics3.AnalyticsTracker
import app.extensions.setOnSafeClickListener
import app.timeline4.TimelineEvent
import timeline.TimelineSliceIconTextActionViewModel
import timeline.TimelineSliceViewModel

class TitleRowHolder(
    containerView: View,
    private val listener: TitleRowListener?,
    private val eventBus: AnalyticsTracker,
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    /**
     * Any model other than the icon-text-action type makes this cast throw.
     */
    override fun bind(t: TimelineSliceViewModel) {
        bind(t as TimelineSliceIconTextActionViewModel)
    }

    fun bind(t: TimelineSliceIconTextActionViewModel) {
        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val titleTextView = containerView.findViewById<TextView>(R.id.titleTextView)

        val eventInfo = t.analyticsModel
        eventBus.onResultReceived(
            TimelineEvent.ActionableEvent.TripSliceActionShown(
                eventInfo.timelineItemType,
                eventInfo.isUpcoming,
                eventInfo.feature,
                eventInfo.name,
                eventInfo.reference
            )
        )

        iconImageView.setImageDrawable(t.icon)
        // The visible title is the accessible content description, so on-screen text and spoken
        // text are the same string.
        titleTextView.text = t.accessibleContentDescription

        // The tapped event carries the same five analytics fields as the shown event, read from
        // the model when the tap happens.
        containerView.setOnSafeClickListener {
            eventBus.onResultReceived(
                TimelineEvent.ActionableEvent.TripSliceActionTapped(
                    t.analyticsModel.timelineItemType,
                    t.analyticsModel.isUpcoming,
                    t.analyticsModel.feature,
                    t.analyticsModel.name,
                    t.analyticsModel.reference
                )
            )
            listener?.onTitleClicked(t.tripId)
        }
    }

    interface TitleRowListener {
        fun onTitleClicked(tripId: String)
    }
}
