/*
 * Replaces the calendar accounts of a loaded preferences model with the list given at construction
 * and saves the result through the owning use case's repository; all other fields keep their
 * loaded values.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Completable

internal class SaveCalendarAccountsFunction(private val useCase: SaveCalendarAccountsUseCase,
                                            private val calendarAccounts: List<CalendarAccount>)
    : (UserPreferencesModel) -> Completable {

    override fun invoke(userPreferences: UserPreferencesModel): Completable =
            useCase.repository.saveUserPreferences(userPreferences.copy(calendarAccounts = calendarAccounts))
}
