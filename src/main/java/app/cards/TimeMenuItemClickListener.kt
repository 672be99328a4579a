package app.cards

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.timeline4.TimelineEvent
import timeline.TimelineSliceTimeViewModel

/**
 * A pick from a trip time card's action popup (TransportMenuClickListener): reports the shortcut
 * tapped, then runs the action through the holder. The item id is the action's index.
 */
class TimeMenuItemClickListener(
    private val card: TimelineSliceTimeViewModel,
    private val holder: TripTimeViewHolder
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = card.actions[item.itemId]
        val analytics = card.analyticsModel
        holder.tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShortcutTapped(analytics.timelineItemType, action.type.payload.shortcutType, analytics.isUpcoming)
        )
        holder.onActionSelected(action)
        return true
    }
}
