/*
 * Folds the per-account results of the zip into one AllCalendarResults. Each item is expected to
 * be a CalendarResult; an item that fails the cast is logged and skipped. A failed account still
 * contributes its events, but it is marked disabled, and the updated accounts are saved to user
 * preferences. All events are then flattened and sorted by start date before the empty-screen type
 * is chosen.
 */
package app.calendar.accounts

import calendar4.CalendarEventsResult
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import logging.Logger

class CalendarResultsCombiner constructor(
    private val userPreferences: UserPreferencesModel,
    private val calendarUseCase: CalendarEventsUseCase
) : (Array<out Any?>) -> CalendarEventsUseCase.AllCalendarResults {

    override fun invoke(results: Array<out Any?>): CalendarEventsUseCase.AllCalendarResults {
        // Each merge reassigns accounts, so failures accumulate: two failed accounts end up both
        // disabled in the list that is saved and checked below.
        var accounts = userPreferences.calendarAccounts
        val allEvents = mutableListOf<List<CalendarEventEnterpriseModel>>()
        var errorOccurred = false
        results.forEach { calendarResultsObject ->
            try {
                val calendarResults = calendarResultsObject as CalendarResult
                if (calendarResults.errorOccurred) {
                    // Disable a calendar account if an error occurred
                    errorOccurred = true
                    accounts = calendarUseCase.mergeAccount(
                        accounts,
                        calendarResults.account.copy(isEnabled = false)
                    )
                }
                allEvents.add(calendarResults.result)
            } catch (e: ClassCastException) {
                Logger.logException(e)
            }
        }

        // Saving blocks the calling thread until the write ends. A failed save is swallowed, so
        // the results are still returned.
        if (errorOccurred) {
            calendarUseCase.userPreferencesRepository.saveUserPreferences(userPreferences.copy(calendarAccounts = accounts))
                .onErrorComplete()
                .blockingAwait()
        }

        val allCalendarEvents = allEvents.flatten().sortedBy { it.startDate }

        // Checks run in order. An empty screen type is reported only when there are no events,
        // and missing or disabled accounts take precedence over NoCalendarEvents.
        val emptyScreenType = when {
            allCalendarEvents.isNotEmpty() -> null
            accounts.isEmpty() -> CalendarEventsResult.EmptyScreenType.NoCalendarAccounts
            // This check uses the merged accounts, so an account disabled by an error in this pass
            // already counts. For example, with no events and both accounts disabled, the result
            // is NoEnabledCalendarAccounts; if either account is enabled, the result is
            // NoCalendarEvents.
            accounts.all { !it.isEnabled } -> CalendarEventsResult.EmptyScreenType.NoEnabledCalendarAccounts
            else -> CalendarEventsResult.EmptyScreenType.NoCalendarEvents
        }

        return CalendarEventsUseCase.AllCalendarResults(
            allCalendarEvents,
            errorOccurred,
            emptyScreenType
        )
    }

}
