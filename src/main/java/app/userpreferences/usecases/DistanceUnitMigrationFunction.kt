/*
 * Migration step that copies the helper's distanceUnitForMigration into the model when it is
 * non-null; a null value returns the model unchanged and keeps any existing distance unit.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class DistanceUnitMigrationFunction(private val useCase: MigrateUserPreferences) : (UserPreferencesModel) -> UserPreferencesModel {

    override fun invoke(preferencesModel: UserPreferencesModel): UserPreferencesModel =
            useCase.preferencesHelper.distanceUnitForMigration?.let { distanceUnit ->
                preferencesModel.copy(distanceUnit = distanceUnit)
            } ?: preferencesModel
}
