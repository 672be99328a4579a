/*
 * Last step of the cuisine sync: it saves the updated model through
 * SyncCuisinesAndDietaryPreferences's localRepository and returns that save's Completable.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Completable

internal class SaveSyncedUserPreferencesFunction(private val useCase: SyncCuisinesAndDietaryPreferences)
    : (UserPreferencesModel) -> Completable {

    override fun invoke(preferencesModel: UserPreferencesModel): Completable =
            useCase.localRepository.saveUserPreferences(preferencesModel)
}
