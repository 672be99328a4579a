package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

/**
 * Reads preferences again before saving so that only the account list is overwritten.
 */
class SaveUpdatedAccountsFunction(val useCase: RefreshCalendarAccountTokensUseCase) : (List<CalendarAccount>) -> ws.b {
    override fun invoke(updatedAccounts: List<CalendarAccount>): ws.b {
        return lt.h_2(
            useCase.userPreferencesLocalRepository.getUserPreferences(),
            PersistUpdatedAccounts(useCase, updatedAccounts)
        )
    }
}
