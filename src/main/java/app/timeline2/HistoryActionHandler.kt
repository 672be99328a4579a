/*
 * Handles the history card's button. For the show-more action it switches the shared timeline
 * presenter into full-history mode, turns on the pull-to-refresh spinner and reloads the timeline.
 */
package app.timeline2

import app.binding.NotifierListBinding
import app.cards.ActionCardViewHolder
import app.timeline.TimelinePresenter
import app.timeline.TimelineMode
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import timeline.SingleButtonViewModel.ButtonAction

class HistoryActionHandler(private val activity: TimelineActivity) : ActionCardViewHolder.ActionListener {

    override fun onAction(actionId: ButtonAction) {
        when (actionId) {
            ButtonAction.ShowMoreHistory -> {
                (activity.timelinePresenter as TimelinePresenter).timelineMode = TimelineMode.FullHistory
                val presenter = activity.timelinePresenter as TimelinePresenter
                ((presenter.view as TimelineActivity).binding as NotifierListBinding).swipeRefreshLayout.isRefreshing = true
                presenter.reloadTimeline()
            }
        }
    }

}
