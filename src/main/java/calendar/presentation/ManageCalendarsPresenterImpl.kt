package calendar.presentation

import app.suggestions2.HotelNotificationsUseCase
import app.suggestions2.IdRepositoryConsumer
import app.suggestions2.SuggestionsProvider
import calendar.ui.ManageCalendarsViewImpl
import javax.inject.Inject
import settings.DefaultSettings

class ManageCalendarsPresenterImpl @Inject constructor(

    private val accountRepository: SuggestionsProvider,
    private val preferencesRepository: IdRepositoryConsumer,
    private val calendarRepository: HotelNotificationsUseCase,
    view: ManageCalendarsViewImpl,
    private val router: DefaultSettings

) : ManageCalendarsPresenter {

    /**
     * Stored as the ManageCalendarsView interface, so the presenter relies only on the view
     * contract and not on ManageCalendarsViewImpl.
     */
    val view: ManageCalendarsView = view

    /** The snooze store: saves until when a snoozed card stays hidden. */
    val snoozeCardInteractor: IdRepositoryConsumer get() = preferencesRepository

    /** Re-schedules the hotel reminders after a card was snoozed. */
    val cardsUseCase: HotelNotificationsUseCase get() = calendarRepository
}
