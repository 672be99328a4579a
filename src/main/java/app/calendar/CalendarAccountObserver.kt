/*
 * Handles a calendar account lookup: success hands the returned account to the presenter's
 * selectExistingAccount, while any error asks the screen to authorize the account given at
 * construction.
 */
package app.calendar

import calendar.account.ManageCalendarsFragment
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import io.reactivex.observers.DisposableSingleObserver

class CalendarAccountObserver(val presenter: CalendarsPresenterImpl,
                              val account: CalendarAccount) : DisposableSingleObserver<CalendarAccount>() {

  override fun onError(e: Throwable) {
    (presenter.view as ManageCalendarsFragment).authorizeAccount(account)
  }

  override fun onSuccess(successResult: CalendarAccount) {
    val result: CalendarAccount = successResult
    presenter.selectExistingAccount(result)
  }
}
