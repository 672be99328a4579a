/*
 * Binds the empty-history card. Each bind reports the timeline as shown to the tracker, then puts
 * the item's accessible content description into the single text view as its visible text.
 */
package app.cards

import android.view.View
import android.widget.TextView
import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent.ActionableEvent
import com.emburse.allianz.travel.R
import timeline.TimelineSliceEmptyHistoryViewModel

internal class TextCardHolder(
	containerView: View,
	private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceEmptyHistoryViewModel>(containerView) {
	override fun bindItem(item: TimelineSliceEmptyHistoryViewModel) {
		item.apply {
			containerView.apply {
				val textView = findViewById<TextView>(R.id.textView)
				tracker.onResultReceived(ActionableEvent.TimelineShown(analyticsModel.timelineItemType, analyticsModel.isUpcoming))
				// The same string therefore serves as both the on-screen text and the source of
				// what accessibility reads for this view.
				textView.text = accessibleContentDescription
			}
		}
	}
}
