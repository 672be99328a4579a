/*
 * Binds a layover card: a fixed outlined timeline icon beside the layover's name. bindIcon logs a
 * timeline-shown event and builds the icon from the same drawable and theme colours for every
 * item. Only the text and the card's content description vary between items.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics3.AnalyticsTracker
import app.icons.IconDrawableFactory
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import timeline.TimelineSliceLayoverViewModel
import timeline.TimelineSliceViewModel

class IconTextViewHolder(
    private val context: Context,
    containerView: View,
    private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    override fun bindAny(item: Any) {
        bindIcon(item as TimelineSliceLayoverViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindIcon(item as TimelineSliceLayoverViewModel)
    }

    fun bindIcon(t: TimelineSliceLayoverViewModel) {
        containerView.run {
            val iconView: ImageView = findViewById(R.id.iconView)
            val textView: TextView = findViewById(R.id.textView)

            val eventProperties = t.analyticsModel
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineShown(
                    eventProperties.timelineItemType,
                    eventProperties.isUpcoming
                )
            )
            // This is the holder's constructor Context, not the View's, which is what a bare
            // context would mean inside containerView.run.
            val context = this@IconTextViewHolder.context
            iconView.setImageDrawable(
                // drawable resource id
                context.getDrawable(R.drawable.ic_timeline_card)?.let {
                    IconDrawableFactory.createOutlinedIcon(
                        context,
                        it,
                        context.resources.getColor(R.color.TimelineIconColor, null),
                        context.resources.getColor(R.color.TimelineIconColor, null),
                        IconDrawableFactory.IconSize.MEDIUM,
                        context.resources.getColor(R.color.TimelineTripColor, null)
                    )
                }
            )
            textView.text = t.name
            // Set on the container, the run receiver, not on the text view.
            contentDescription = t.accessibleContentDescription
        }
    }
}
