/*
 * Puts the timeline screen into its empty state when invoked with a user name. It marks the
 * activity as loading, forces the Upcoming tab in both the menu and the presenter, and hides the
 * notifier bar and the menu. It then replaces the adapter list with an invisible slice plus an
 * empty-upcoming slice carrying a greeting, and scrolls to the top.
 */
package app.timeline

import app.binding.NotifierListBinding
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu
import timeline.TimelineSliceEmptyUpcomingViewModel
import timeline.TimelineSliceInvisibleViewModel
import timeline.TimelineSliceViewModel

class EmptyTimelineHandler(val presenter: TimelinePresenter) : (String?) -> Unit {
    override fun invoke(userName: String?) {
        val timelineActivity = presenter.timelineView as TimelineActivity
        timelineActivity.isLoading = true
        timelineActivity.updateRefreshOffsets()
        val notifierListBinding = timelineActivity.binding as NotifierListBinding
        // The menu tab and the presenter's selectedTab are set together so the visible tab and the
        // presenter's mode agree.
        notifierListBinding.segmentedMenu.selectTab(SegmentedMenu.Side.Left)
        (timelineActivity.getTimelinePresenter() as TimelinePresenter).selectedTab = TimelineMode.Upcoming
        NotifierBar.hide(notifierListBinding.lastKnownTripsTimestampNotifierBar)
        notifierListBinding.segmentedMenu.hide()
        // Greet by name when one is known
        val greeting = if (userName == null || userName.length == 0) {
            // A null or zero-length name falls back to the Welcome string plus a comma; otherwise
            // the result is the Hi string, a space, the name and a comma.
            timelineActivity.getString(R.string.Welcome) + ","
        } else {
            timelineActivity.getString(R.string.Hi) + " " + userName + ","
        }
        // The empty slice gets the negated header height, so a 200 header height is passed as
        // -200.
        timelineActivity.getAdapter().submitList(mutableListOf<TimelineSliceViewModel>(
            TimelineSliceInvisibleViewModel("InvisibleSlice", true),
            TimelineSliceEmptyUpcomingViewModel("EmptyTimeline", IxreLixModel(TimelineItemType.EmptyTimeline, true), greeting, timelineActivity.emptyTimelineHelper.buildEmptyButtons(), -timelineActivity.timelineHeaderHeight)
        ))
        notifierListBinding.firstList.scrollTo(0, 0)
    }
}
