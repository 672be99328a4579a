/*
 * Handles the lookup result for a Google calendar account. Success passes the account to the
 * presenter's selectExistingAccount, and an error launches the fragment's Google auth intent.
 */
package app.calendar

import android.content.Intent
import calendar.account.ManageCalendarsFragment
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import io.reactivex.observers.DisposableSingleObserver

class GoogleAccountSignInObserver(private val presenter: CalendarsPresenterImpl,
                                  private val account: CalendarAccount) : DisposableSingleObserver<CalendarAccount>() {
  override fun onError(e: Throwable) {
    (presenter.view as ManageCalendarsFragment).apply {
      // The account is recorded on the fragment before the intent is launched.
      pendingAccount = account
      val authIntentIntent: Intent = googleAppAuth.createIntent()
      activityLauncher.launch(authIntentIntent)
    }
  }

  override fun onSuccess(calendarAccount: CalendarAccount) {
    presenter.selectExistingAccount(calendarAccount)
  }
}
