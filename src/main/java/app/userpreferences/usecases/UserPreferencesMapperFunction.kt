/*
 * Wraps LoadUserPreferencesUseCase's mapper as a function type, so the load chain can pass it to
 * map and have mapToPreferences applied to the stored model.
 */
package app.userpreferences.usecases

import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class UserPreferencesMapperFunction(private val useCase: LoadUserPreferencesUseCase)
    : (UserPreferencesModel) -> UserPreferencesApplicationModel {

    override fun invoke(userPreferences: UserPreferencesModel): UserPreferencesApplicationModel =
            useCase.mapper.mapToPreferences(userPreferences)
}
