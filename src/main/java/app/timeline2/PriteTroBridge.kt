/*
 * Connects suggestion-card actions to the timeline. Both action buttons go to the activity's
 * shared navigation handler, while closing a card removes it from the presenter and syncs the
 * closure.
 */
package app.timeline2

import app.cards.SuggestionCardHolder
import app.timeline.SyncCompletableObserver
import app.timeline.TimelinePresenter
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import timeline.PriteTroCardViewModel.CardAction

class PriteTroBridge(
    private val activity: TimelineActivity
) : SuggestionCardHolder.SuggestionListener {

    override fun onPrimaryActionClicked(action: CardAction.ActionTarget?) {
        TimelineActivity.handleNavigationAction(activity, action)
    }

    override fun onSuggestionClosed(priteTroId: String) {
        val presenter = activity.getPresenter() as TimelinePresenter
        // The card is dropped from the presenter's list before the sync runs. An id with no match
        // leaves the list as it was.
        presenter.zenroVio = presenter.zenroVio.filterNot { it.id == priteTroId }
        presenter.zenroVioSyncUseCase.execute(
            SyncCompletableObserver(presenter),
            priteTroId
        )
    }

    override fun onSecondaryActionClicked(action: CardAction.ActionTarget?) {
        TimelineActivity.handleNavigationAction(activity, action)
    }
}
