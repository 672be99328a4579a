/*
 * Loads calendar events for the user's enabled accounts and combines them into one
 * AllCalendarResults. An account is kept when its own isEnabled flag is set and, for Google and
 * Outlook, when the matching switch given to the constructor is also on. Each kept account gets
 * its events Single from the repository on the CalendarEventsUseCase that matches its type. The
 * zipped results go to CalendarResultsCombiner. Having no accounts, or none enabled, skips every
 * repository and emits an empty result marked with its own empty-screen type.
 */
package app.calendar.accounts

import calendar4.CalendarEventsResult
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Single

class CalendarEventsForEnabledAccounts(
    val googleEnabled: Boolean,
    val outlookEnabled: Boolean,
    val eventsProvider: CalendarEventsUseCase
) : (UserPreferencesModel) -> Single<CalendarEventsUseCase.AllCalendarResults> {

    override fun invoke(userPreferences: UserPreferencesModel): Single<CalendarEventsUseCase.AllCalendarResults> {
        val accounts = userPreferences.calendarAccounts
        val enabledAccounts =
            accounts.filter {
                // Local calendars depend only on their own flag. For example, an enabled Google
                // account is dropped while googleEnabled is false.
                when (it.accountType) {
                    CalendarAccount.Type.Google -> {
                        it.isEnabled && googleEnabled
                    }
                    CalendarAccount.Type.Outlook -> {
                        it.isEnabled && outlookEnabled
                    }
                    CalendarAccount.Type.LocalCalendar -> it.isEnabled
                }
            }

        // This is checked before enabledAccounts, so a user with no accounts at all gets
        // NoCalendarAccounts rather than NoEnabledCalendarAccounts.
        return if (accounts.isEmpty()) {
            Single.just(
                CalendarEventsUseCase.AllCalendarResults(
                    emptyList(), false,
                    CalendarEventsResult.EmptyScreenType.NoCalendarAccounts
                )
            )
        } else if (enabledAccounts.isEmpty()) {
            Single.just(
                CalendarEventsUseCase.AllCalendarResults(
                    emptyList(), false,
                    CalendarEventsResult.EmptyScreenType.NoEnabledCalendarAccounts
                )
            )
        } else {
            // Zip waits for every per-account Single. Because each source recovers from its own
            // error, one failing account still lets the others reach the combiner.
            Single.zip(
                enabledAccounts
                    .map {
                        val calendarEvents = when (it.accountType) {
                            CalendarAccount.Type.LocalCalendar ->
                                eventsProvider.localCalendarRepository
                                    .getCalendarEvents(it, 2)

                            CalendarAccount.Type.Google ->
                                eventsProvider.googleRepository
                                    .getGoogleCalendarEvents(it, 2)

                            CalendarAccount.Type.Outlook ->
                                eventsProvider.microsoftRepository
                                    .getDrasaNixEvents(it, 2)
                        }
                        // on error, fall back to an empty result for this account
                        calendarEvents.onErrorReturn(
                            { _: Throwable -> CalendarResult(it, emptyList(), true) }
                        )
                    },
                CalendarResultsCombiner(userPreferences, eventsProvider)::invoke
            )
        }
    }
}
