/*
 * Turns a calendar account's switch change into a copy of the account with the new enabled state
 * and sends it to the fragment's presenter. Local calendar accounts, and any account being
 * switched off, go straight to enableCalendarAccount. Switching a Google or Outlook account on
 * first runs that provider's account use case, with an observer holding the presenter and the
 * copy.
 */
package calendar.account

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import app.calendar.CalendarAccountObserver
import app.calendar.CalendarsPresenterImpl
import app.calendar.GoogleAccountSignInObserver

class CalendarAccountToggleHandler(
    private val fragment: ManageCalendarsFragment,
    private val account: CalendarAccount
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val presenter = fragment.manageCalendarsPresenter
        // The account captured for the row is left unchanged; only the copy carries the new
        // isChecked value.
        val calendarAccount = account.copy(isEnabled = isChecked)
        val presenterImpl = presenter as CalendarsPresenterImpl
        when (calendarAccount.accountType) {
            CalendarAccount.Type.LocalCalendar -> presenterImpl.enableCalendarAccount(calendarAccount)
            CalendarAccount.Type.Google -> {
                if (calendarAccount.isEnabled) {
                    presenterImpl.googleAccountUseCase.execute(GoogleAccountSignInObserver(presenterImpl, calendarAccount), calendarAccount)
                } else {
                    presenterImpl.enableCalendarAccount(calendarAccount)
                }
            }

            CalendarAccount.Type.Outlook -> {
                if (calendarAccount.isEnabled) {
                    presenterImpl.outlookAccountUseCase.execute(CalendarAccountObserver(presenterImpl, calendarAccount), calendarAccount)
                } else {
                    presenterImpl.enableCalendarAccount(calendarAccount)
                }
            }

            else -> {}
        }
    }
}
