/*
 * Reads the current preferences again and hands them to PersistUpdatedAccounts, so only
 * calendarAccounts is replaced and every other field keeps its latest stored value.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

class SaveUpdatedAccountsFunction(val useCase: RefreshCalendarAccountTokensUseCase) : (List<CalendarAccount>) -> io.reactivex.Completable {
    override fun invoke(updatedAccounts: List<CalendarAccount>): io.reactivex.Completable {
        return (
            useCase.userPreferencesLocalRepository.getUserPreferences()).flatMapCompletable(
            PersistUpdatedAccounts(useCase, updatedAccounts)::invoke
        )
    }
}
