/*
 * No-argument action that posts an account-unlinked event on the calendar fragment's event bus.
 */
package app.navigation2

import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment

class TrackCalendarEventAction(private val fragment: CalendarFragment) : () -> Unit {
    override fun invoke() {
        fragment.eventBus().post(TimelineEvent.CalendarAccount2.AccountUnlinked)
    }
}
