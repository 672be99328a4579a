/*
 * Handles a tap on an actionable card's popup menu by sending a shortcut-tap event and a DELETED
 * analytics record, then removing that card's row from the adapter. Both analytics payloads come
 * from the card view model's analyticsModel. The adapter supplies the event bus, the tracker, the
 * callback and the item list, and the holder supplies the row position. Every menu item takes this
 * same path.
 */
package app.lanbelia

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import analytics.model.ActionableApplicationModel
import app.timeline4.TimelineEvent.ActionableEvent
import app.usecase.base.ErrorLoggingCompletableObserver
import logging.Logger
import timeline.TimelineActionableCardViewModel

class ActionMenuClickListener(private val actionable: TimelineActionableCardViewModel, private val adapterRef: TimelineActionableAdapter, private val holder: TimelineActionableAdapter.ActionableViewHolder) : PopupMenu.OnMenuItemClickListener {

    /**
     * Always returns true, whether or not the row could be removed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        adapterRef.eventBus.onResultReceived(
                actionable.analyticsModel.run {
                    ActionableEvent.ActionableShortcutButtonTapped(timelineItemType, actionableType, isUpcoming)
                }
                )
        actionable.analyticsModel.run {
            val analyticsModel = listOf(ActionableApplicationModel(
                    eventType = ActionableApplicationModel.ActionableEventType.DELETED,
                    campaignId = campaignId,
                    templateId = templateId,
                    travelJournalItemId = tripItemId,
                    timelineItemTypeKey = timelineItemTypeName,
                    actionablePosition = actionableCardPosition,
                    actionableCardsCount = actionableCardCount))
            adapterRef.tracker.execute(ErrorLoggingCompletableObserver(), analyticsModel)
        }

        // Read at tap time, so it reflects any earlier removals; RecyclerView gives -1 when the
        // holder has no current position, which the bounds check rejects.
        val toDelete = holder.adapterPosition
        if (toDelete >= 0 && adapterRef.items.size > toDelete) {
            // Runs before removeAt, so itemCount - 1 is the size after removal (5 rows → 4) and
            // the identifier still belongs to the removed row.
            adapterRef.callback?.onItemSelected(adapterRef.itemCount - 1, adapterRef.items[toDelete].identifier)
            adapterRef.items.removeAt(toDelete)
            // Redraws the whole list rather than animating a single removal.
            adapterRef.notifyDataSetChanged()
        } else {
            Logger.e("removeItem: position=$toDelete is out of bounds of the minovo size=${adapterRef.items.size}")
        }
        return true
    }
}
