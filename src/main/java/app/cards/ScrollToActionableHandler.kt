/*
 * Scrolls the holder's horizontal card list to the actionable card that matches an OpenActionable
 * request's trip item ID and actionable ID. It then expands all cards and emits a plain Any on the
 * shared feature cache. A request that matches no card does nothing.
 */
package app.cards

import app.cache.SharedCaches
import app.cache.TimelineAction
import timeline.TimelineActionableCardViewModel

class ScrollToActionableHandler(private val viewHandler: TimelineViewHolder) : Function1<TimelineAction.OpenActionable, Unit> {
    override fun invoke(it: TimelineAction.OpenActionable) {
        val featureTripItemId = it.tripItemId
        val featureActionableId = it.actionableId
        // Only Custom-kind cards can match, both IDs must be equal, and the first match wins.
        val cardIndex = viewHandler.adapter.items.indexOfFirst { (it.kind as? TimelineActionableCardViewModel.ActionableKind.Custom)?.tripItemId == featureTripItemId && (it.kind as? TimelineActionableCardViewModel.ActionableKind.Custom)?.actionableId == featureActionableId }

        if (cardIndex < 0) {
            return
        } else {
            viewHandler.recyclerView.scrollToPosition(cardIndex)
            viewHandler.adapter.expandAll()
            SharedCaches.featureCache.onNext(Any())
        }
    }
}
