/*
 * Opens a card's action popup when its icon or card is clicked. It logs a button-tapped event and
 * builds a popup anchored at the icon. It adds one item per action, logging a shortcut-shown event
 * for each. The item click listener then maps the pick back to an action.
 */
package app.cards

import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import timeline.TimelineSliceRoundedTimeViewModel
import app.timeline4.TimelineEvent

class OverflowMenuClickListener(private val holder: RoundedTimeHolder,
                                private val card: TimelineSliceRoundedTimeViewModel,
                                private val anchor: ImageView) : View.OnClickListener {
    override fun onClick(iconListenerView: View?) {
        val timelineItemType = card.analyticsModel.timelineItemType
        val isUpcoming = card.analyticsModel.isUpcoming
        val reference = card.analyticsModel.reference
        val name = card.analyticsModel.name
        holder.tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineShortcutButtonTapped(timelineItemType, isUpcoming, reference, name))
        val popup = PopupMenu(holder.itemView.context, anchor)
        var i = 0
        val menu: Menu = popup.menu
        card.actions.forEach {
            val analyticsPayload = it.type.payload
            val shortcutType = analyticsPayload.shortcutType
            val timelineItemType = card.analyticsModel.timelineItemType
            holder.tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineShortcutShown(
                    timelineItemType = timelineItemType,
                    shortcutItemTitle = shortcutType,
                    isUpcoming = isUpcoming)
            )
            // Id and order both equal the action's index, so the third action gets id 2, which the
            // item listener uses to index card.actions.
            menu.add(Menu.NONE, i, i, it.analyticsType)
            i++
        }

        popup.setOnMenuItemClickListener(MenuItemClickListener(card, holder))
        popup.show()
    }
}
