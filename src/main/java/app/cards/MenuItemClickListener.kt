/*
 * Handles a choice in a card's action popup. It looks up the chosen action, logs a shortcut-tapped
 * event, then passes the action to the holder's listener.
 */
package app.cards

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.timeline4.TimelineEvent
import timeline.TimelineSliceRoundedTimeViewModel

class MenuItemClickListener(private val card: TimelineSliceRoundedTimeViewModel, private val holder: RoundedTimeHolder) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The item id is the action's index, because the popup assigns ids 0, 1, 2 in list order;
        // a null item throws.
        val action = card.actions[item!!.itemId]
        val analyticsPayload = action.type.payload
        val shortcutType = analyticsPayload.shortcutType
        val timelineItemType = card.analyticsModel.timelineItemType
        val isUpcoming = card.analyticsModel.isUpcoming
        holder.tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineShortcutTapped(timelineItemType, shortcutType, isUpcoming))
        holder.listener?.onActionSelected(action)
        return true
    }
}
