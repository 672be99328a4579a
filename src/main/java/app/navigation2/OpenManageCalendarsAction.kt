/*
 * Opens the manage-calendars screen from the calendar fragment. It first posts an account-switched
 * event on the fragment's event bus. It then builds a configuration model with a title, logo and
 * colors. Last, it adds a ManageCalendarsFragment that carries the model as a parcelable argument
 * into the calendar_navigation container, recorded on the back stack.
 */
package app.navigation2

import addmeeting.presenter.CalendarPresenterImpl
import android.os.Bundle
import app.timeline4.TimelineEvent
import calendar.account.ManageCalendarsFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import com.ixsatix.travel.mobileui.manageCalendars.ManageCalendarsFragmentConfigurationModel

class OpenManageCalendarsAction(private val fragment: CalendarFragment) : () -> Unit {
    override fun invoke() {
        fragment.eventBus().post(TimelineEvent.CalendarAccount2.AccountSwitched)

        ((fragment.calendarPresenter as CalendarPresenterImpl).view as CalendarFragment).apply {
            val title = getString(R.string.ManageCalendars)

            // Resolved here to a color int with no theme, whereas headerBackgroundColor stays a
            // resource id; the two fields take different kinds of value.
            val fragmentTitleColorResource =
            resources.getColor(R.color.AddManuallyColor, null)

            val headerBackgroundColor = R.color.AddManuallyColor

            val manageCalendarsFragmentConfigurationModel = ManageCalendarsFragmentConfigurationModel(
                fragmentTitle = title,
                logoResource = R.drawable.emburse_ic_calendar,
                fragmentTitleColorResource = fragmentTitleColorResource,
                headerBackgroundColor = headerBackgroundColor
            )

            // Uses add rather than replace, so the calendar fragment stays beneath; back pops the
            // entry named "USER_PROFILE_FRAGMENT".
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .addToBackStack("USER_PROFILE_FRAGMENT")
                .add(R.id.calendar_navigation, ManageCalendarsFragment().apply {
                    // The receiving fragment has to read the model under this exact key.
                    arguments = Bundle().apply {
                        putParcelable(
                            "MANAGE_CALENDARS_CONFIGURATION_MODEL",
                            manageCalendarsFragmentConfigurationModel
                        )
                    }
                })
                .commit()
        }
    }
}
