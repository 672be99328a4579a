/*
 * Tracks the sign-in completed event first, then closes the fragment.
 */
package calendar.account

import app.timeline4.TimelineEvent

internal class CloseAccountListener(
    private val fragment: ManageCalendarsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            analyticsTracker().track(TimelineEvent.CalendarAccount2.SignInCompleted)
            close()
        }
    }
}
