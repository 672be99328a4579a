/*
 * Sends an updated cuisine list to the remote repository and, once that call succeeds, emits the
 * model with the new cuisines.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Single

internal class SaveCuisinesFunction(private val cuisines: List<Cuisine>,
                                    private val useCase: SaveCuisinesUseCase) : (UserPreferencesModel) -> Single<UserPreferencesModel> {

    override fun invoke(preferencesModel: UserPreferencesModel): Single<UserPreferencesModel> {
        val updatedPreferencesModel = preferencesModel.copy(cuisines = cuisines)
        // The existing dietary preferences are sent unchanged with the cuisines, so the remote
        // call always receives both lists together.
        val remoteSave = useCase.remoteRepository.saveCuisinesAndDietaryPreferences(updatedPreferencesModel.cuisines,
                updatedPreferencesModel.dietaryPreferences)
        // andThen emits the model only after the remote Completable completes; a remote error
        // fails the Single and no model is emitted.
        return remoteSave.andThen(Single.just(updatedPreferencesModel))
    }
}
