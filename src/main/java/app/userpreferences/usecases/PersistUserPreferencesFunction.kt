/*
 * Saves a given preferences model through SaveCuisinesUseCase's localRepository and returns that
 * save's Completable unchanged, in the shape flatMapCompletable expects.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Completable

internal class PersistUserPreferencesFunction(private val useCase: SaveCuisinesUseCase) : (UserPreferencesModel) -> Completable {

    override fun invoke(preferencesModel: UserPreferencesModel): Completable =
            useCase.localRepository.saveUserPreferences(preferencesModel)
}
