package app.cards

import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.timeline4.TimelineEvent
import timeline.TimelineSliceTimeViewModel

/**
 * The "see more options" tap of a trip time card: reports the shortcut button tap and one shown
 * event per action, then lists the card's actions in a popup at [anchor]; a picked action is run
 * by the holder's listener.
 */
class ClickLambda(
    private val holder: TripTimeViewHolder,
    private val card: TimelineSliceTimeViewModel,
    private val anchor: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val analytics = card.analyticsModel
        holder.tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShortcutButtonTapped(analytics.timelineItemType, analytics.isUpcoming, null, null)
        )
        val popup = PopupMenu(anchor.context, anchor)
        card.actions.forEachIndexed { index, action ->
            holder.tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineShortcutShown(
                    analytics.timelineItemType,
                    action.type.analytics.shortcutType,
                    analytics.isUpcoming
                )
            )
            // The item id is the action's index, which maps a picked item back to its action.
            popup.menu.add(Menu.NONE, index, index, action.title)
        }
        popup.setOnMenuItemClickListener { item ->
            card.actions.getOrNull(item.itemId)?.let { holder.onActionSelected(it) }
            true
        }
        popup.show()
    }
}
