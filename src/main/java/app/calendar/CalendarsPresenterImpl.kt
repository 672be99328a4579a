/*
 * Keeps the sorted list of calendar accounts for the manage-calendars screen and writes changes
 * through the save use case. The list is set only through applySortedAccounts, which the load
 * observer calls first. updateAccounts replaces or adds one account, saves the whole list and
 * applies it to the model only after the save completes. selectExistingAccount and
 * onCalendarAccountClicked both route into updateAccounts and differ only in whether the screen is
 * redrawn afterwards. Every screen call casts view to ManageCalendarsFragment, so any other
 * CalendarsView implementation fails with a ClassCastException.
 */
package app.calendar

import app.calendar.accounts.GoogleAccountTokenRefreshUseCase
import app.calendar.accounts.MicrosoftAccountTokenRefreshUseCase
import app.calendar.accounts.RevokeGoogleTokenUseCase
import app.calendar.accounts.RevokeMicrosoftTokenUseCase
import app.timeline4.TimelineEvent
import app.usecase.base.ErrorLoggingCompletableObserver
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.SaveCalendarAccountsUseCase
import calendar.account.ManageCalendarsFragment
import calendar.model.ManageCalendarsPresentationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject

class CalendarsPresenterImpl @Inject constructor(internal val view: CalendarsView,
                                                 private val getCalendarsUseCase: LoadUserPreferencesUseCase,
                                                 private val saveCalendarsUseCase: SaveCalendarAccountsUseCase,
                                                 private val calendarAccountUseCase: GoogleAccountTokenRefreshUseCase,
                                                 private val googleAuthUseCase: RevokeGoogleTokenUseCase,
                                                 private val localCalendarUseCase: MicrosoftAccountTokenRefreshUseCase,
                                                 private val outlookAuthUseCase: RevokeMicrosoftTokenUseCase) : CalendarsPresenter {

  /**
   * Set only by applySortedAccounts; reading it before the first load result arrives throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var presentationModel: ManageCalendarsPresentationModel

  internal fun applySortedAccounts(calendarAccounts: List<CalendarAccount>) {
    // AccountTypeOrder decides first, so local calendars come before Google, Google before
    // Outlook, and Outlook before other types; CalendarAccountNameSelector only orders accounts of
    // the same rank.
    presentationModel = ManageCalendarsPresentationModel(calendarAccounts.sortedWith(compareBy(AccountTypeOrder, CalendarAccountNameSelector)))
  }

  /**
   * Tracks one status event per account with its type and enabled flag, then closes the screen;
   * the save use case is not called here.
   */
  internal fun saveAccountSettings() {
	  presentationModel.calendarAccounts.forEach {
		  (view as ManageCalendarsFragment).analyticsTracker.track(
			  TimelineEvent.CalendarAccountEvent.CalendarAccountStatus(it.accountType, it.isEnabled))
	  }
    (view as ManageCalendarsFragment).close()
  }

  internal fun addAccount(account: CalendarAccount){
    // The duplicate check compares userName exactly, without the lowercasing and trimming that
    // updateAccounts applies.
    val exists = presentationModel.calendarAccounts.any { existing ->
      existing.accountType == account.accountType && existing.userName == account.userName
    }
    // Only Google and Outlook accounts run a use case, each with an observer that logs errors.
    // Other types and already listed accounts do nothing, and the presentation model is not
    // changed here.
    if (!exists) {
      when (account.accountType) {
        CalendarAccount.Type.Google -> {
          val observer = ErrorLoggingCompletableObserver()
          googleAuthUseCase.execute(observer, account)
        }
        CalendarAccount.Type.Outlook -> {
          val observer = ErrorLoggingCompletableObserver()
          outlookAuthUseCase.execute(observer, account)
        }
        else -> {}
      }
    }
  }

  internal fun updateAccounts(account: CalendarAccount, onSaved: () -> Unit) {
    val updatedAccounts: MutableList<CalendarAccount>
    if (account.accountType == CalendarAccount.Type.LocalCalendar) {
      // Only one local calendar entry is kept: every existing local entry is dropped, whatever its
      // user name, before the new one is appended.
      updatedAccounts = presentationModel.calendarAccounts.filter { it.accountType != CalendarAccount.Type.LocalCalendar }.toMutableList()
    } else {
      // Drops the entry of the same type whose user name matches after lowercasing and trimming.
      // For example, an existing Google entry " Ann" is replaced by Google "ann", and two null
      // names also match.
      updatedAccounts = presentationModel.calendarAccounts.filter {!(it.accountType == account.accountType && it.userName?.lowercase()?.trim() == account.userName?.lowercase()?.trim()) }.toMutableList()
    }

    // The new account goes at the end of the list; sort order is restored only when
    // applySortedAccounts runs after the save.
    updatedAccounts.add(account)
    val saveObserver = object : DisposableCompletableObserver() {
      // The model and the callback change only after the save completes, so the screen is never
      // given a list that failed to save.
      override fun onComplete() {
        applySortedAccounts(updatedAccounts)
        onSaved()
      }

      // On failure the model keeps its previous list and onSaved is not called.
      override fun onError(e: Throwable) {
        (view as ManageCalendarsFragment).showAlertWithRandomTitle(
            message = view.getString(R.string.NotSureWhatButTheresAlwaysASilverLining),
            completion = null
        )
      }
    }
    saveCalendarsUseCase.execute(saveObserver, updatedAccounts)
  }

  internal fun selectExistingAccount(account: CalendarAccount) {
    // Matches by type and normalized user name, or by type alone for a local calendar, so any
    // listed local entry counts as existing.
    val existing = presentationModel.calendarAccounts.find { it.accountType == account.accountType &&
        (it.userName?.lowercase()?.trim() == account.userName?.lowercase()?.trim() ||
	        it.accountType == CalendarAccount.Type.LocalCalendar) }
    // An account with no listed match is ignored. A match is saved with NoOpAction, so the list is
    // not redrawn here.
    if (existing != null) {
      updateAccounts(account, NoOpAction)
    }
  }

  internal fun onCalendarAccountClicked(calendarAccount: CalendarAccount) {
    // Same save as selectExistingAccount, but this callback redraws the list once the save
    // completes.
    updateAccounts(calendarAccount) {
      (view as ManageCalendarsFragment).renderAccounts(presentationModel)
    }
  }

  // The names the screen and its toggles use for the use cases and the account update.
  internal val calendarAccountsUseCase: LoadUserPreferencesUseCase get() = getCalendarsUseCase
  internal val googleAccountUseCase: GoogleAccountTokenRefreshUseCase get() = calendarAccountUseCase
  internal val outlookAccountUseCase: MicrosoftAccountTokenRefreshUseCase get() = localCalendarUseCase

  /** A switch was toggled: save the account's new state and redraw the list. */
  internal fun enableCalendarAccount(calendarAccount: CalendarAccount) = onCalendarAccountClicked(calendarAccount)
}
