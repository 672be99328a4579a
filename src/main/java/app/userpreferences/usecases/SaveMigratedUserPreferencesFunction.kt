/*
 * Final step of the migration chain: it writes the migrated model through MigrateUserPreferences's
 * repository and returns the save's Completable as the chain's result.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Completable

internal class SaveMigratedUserPreferencesFunction(private val useCase: MigrateUserPreferences) : (UserPreferencesModel) -> Completable {

    override fun invoke(preferencesModel: UserPreferencesModel): Completable =
            useCase.repository.saveUserPreferences(preferencesModel)
}
