package app.timeline

import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class ChangedQueryHandler(val presenter: TimelinePresenter) : (String?) -> Unit {
    override fun invoke(userName: String?) {
        // Throws ClassCastException if the view is not a TimelineActivity.
        val timelineActivity = presenter.timelineView as TimelineActivity
        // Only refresh the greeting when the user name actually changed
        if (userName != timelineActivity.userName) {
            timelineActivity.showWelcome(userName)
        }
    }
}
