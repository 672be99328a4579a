/*
 * Migration step that sets the office country from the helper's userProfileOfficeLocation only
 * when the model has none. An existing country is never overwritten, and a null helper value
 * leaves the model as it was.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class OfficeCountryFunction(private val useCase: MigrateUserPreferences) : (UserPreferencesModel) -> UserPreferencesModel {

    override fun invoke(preferencesModel: UserPreferencesModel): UserPreferencesModel =
            if (preferencesModel.officeCountry == null) {
                useCase.preferencesHelper.userProfileOfficeLocation?.let { officeCountry ->
                    preferencesModel.copy(officeCountry = officeCountry)
                } ?: preferencesModel
            } else preferencesModel
}
