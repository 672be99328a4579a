/*
 * Writes back the given preferences with calendarAccounts swapped for updatedAccounts, using the
 * local repository reached through the use case; the Completable finishes when saveUserPreferences
 * does.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

/**
 * Replace current calendar accounts with updated ones on user preferences.
 */
class PersistUpdatedAccounts(
    val useCase: RefreshCalendarAccountTokensUseCase,
    val updatedAccounts: List<CalendarAccount>
) : (UserPreferencesModel) -> io.reactivex.Completable {

    override fun invoke(userPreferences: UserPreferencesModel): io.reactivex.Completable {
        return useCase.userPreferencesLocalRepository.saveUserPreferences(
            userPreferences.copy(calendarAccounts = updatedAccounts)
        )
    }
}
