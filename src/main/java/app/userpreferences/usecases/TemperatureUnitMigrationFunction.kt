/*
 * Migration step that copies the helper's temperatureUnitForMigration into the model when it is
 * non-null and otherwise returns the model unchanged; it runs after the distance unit step and
 * before the save.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class TemperatureUnitMigrationFunction(private val useCase: MigrateUserPreferences) : (UserPreferencesModel) -> UserPreferencesModel {

    override fun invoke(preferencesModel: UserPreferencesModel): UserPreferencesModel =
            useCase.preferencesHelper.temperatureUnitForMigration?.let { temperatureUnit ->
                preferencesModel.copy(temperatureUnit = temperatureUnit)
            } ?: preferencesModel
}
