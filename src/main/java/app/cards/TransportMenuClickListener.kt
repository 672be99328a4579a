/*
 * Opens a popup menu of a time slice's actions, anchored on the given icon. It first reports a
 * shortcut-button tap. It then reports one shortcut-shown event per action as each menu item is
 * added, and hands the chosen item to TimeMenuItemClickListener.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import app.timeline4.TimelineEvent
import timeline.TimelineSliceTimeViewModel

class TransportMenuClickListener(
    private val holder: TripTimeViewHolder,
    private val item: TimelineSliceTimeViewModel,
    private val icon: ImageView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val analyticsModel = item.analyticsModel
        val analyticsType = analyticsModel.timelineItemType
        val tripWindow = analyticsModel.isUpcoming

        // The button tap is reported before the menu is built, with no shortcut origin or
        // selection.
        holder.tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShortcutButtonTapped(
                timelineItemType = analyticsType,
                isUpcoming = tripWindow,
                shortcutOrigin = null,
                shortcutSelection = null
            )
        )
        val context = holder.itemView.context
        PopupMenu(context, icon).also { popupMenu ->
            val menu = popupMenu.menu
            item.actions.forEachIndexed { index, action ->
                holder.tracker.onResultReceived(
                    TimelineEvent.ActionableEvent.TimelineShortcutShown(
                        timelineItemType = analyticsType,
                        shortcutItemTitle = action.type.payload.shortcutType,
                        isUpcoming = tripWindow
                    )
                )
                // Each item's id and order are its index in item.actions, so the selected id gives
                // the action's position; for example, the third action gets id 2.
                menu.add(0, index, index, action.analyticsType)
            }
        }.apply {
            // The listener is attached before show so that the first selection is handled.
            setOnMenuItemClickListener(TimeMenuItemClickListener(item, holder))
            show()
        }
    }
}
