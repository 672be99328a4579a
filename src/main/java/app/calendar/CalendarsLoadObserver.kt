/*
 * Receives the loaded user preferences for the calendars screen and puts their calendar accounts,
 * sorted, into the presenter before the screen renders them. A failed load still applies an empty
 * list, so the presenter's model is set either way. It then tracks two analytics events and shows
 * an error alert whose listener wraps the fragment.
 */
package app.calendar

import app.timeline4.TimelineEvent
import app.userpreferences.UserPreferencesApplicationModel
import calendar.account.CloseAccountListener
import calendar.account.ManageCalendarsFragment
import com.emburse.allianz.travel.R
import io.reactivex.observers.DisposableSingleObserver

class CalendarsLoadObserver(private val presenter: CalendarsPresenterImpl) : DisposableSingleObserver<UserPreferencesApplicationModel>() {
  override fun onError(e: Throwable) {
    // Applied first so presentationModel, a lateinit property, is set even when loading fails.
    presenter.applySortedAccounts(emptyList())
	  with(presenter.view as ManageCalendarsFragment) {
		  analyticsTracker.track(TimelineEvent.CalendarAccountEvent.SignInCancelled)
		  analyticsTracker.track(TimelineEvent.CalendarAccountEvent.SignInStarted)
		  val errorTitle = getString(R.string.AnErrorOccurred)
		  val errorMessage = getString(R.string.UnableToLoadCalendarsMessage)
		  showAlert(errorTitle, errorMessage, CloseAccountListener(this))
	  }
  }

  override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
    // The model must be applied before rendering because renderAccounts is given
    // presenter.presentationModel.
    presenter.applySortedAccounts(userPreferences.calendarAccounts)
    (presenter.view as ManageCalendarsFragment).renderAccounts(presenter.presentationModel)
  }
}
