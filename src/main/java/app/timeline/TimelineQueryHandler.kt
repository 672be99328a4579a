/*
 * Shows the welcome for any name on the presenter's view, cast to TimelineActivity, with no change
 * check.
 */
package app.timeline

import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class TimelineQueryHandler(val presenter: TimelinePresenter) : (String?) -> Unit {
    override fun invoke(userName: String?) {
        (presenter.timelineView as TimelineActivity).showWelcome(userName)
    }
}
