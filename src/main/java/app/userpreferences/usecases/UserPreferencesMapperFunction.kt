package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class UserPreferencesMapperFunction(private val useCase: LoadUserPreferencesUseCase)
    : (UserPreferencesModel) -> Any {

    /**
     * Returns Any, matching the Single<Any> of LoadUserPreferencesUseCase.
     */
    override fun invoke(userPreferences: UserPreferencesModel): Any =
            useCase.mapper.mapToPreferences(userPreferences)
}
