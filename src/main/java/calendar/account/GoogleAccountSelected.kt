/*
 * Retry action for the Google sign-in error alert. It only records that the retry button was
 * tapped for a Google account and starts no new sign-in.
 */
package calendar.account

import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

internal class GoogleAccountSelected(
    private val fragment: ManageCalendarsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analyticsTracker()
            .track(
                event = TimelineEvent.CalendarAccount2.SignInToAccountErrorButtonTapped(
                    accountType = CalendarAccount.Type.Google
                )
            )
    }
}
