/*
 * Replaces the cuisines and dietary preferences of a preferences model with two lists fixed at
 * construction, as a function that can be passed to an Rx map step.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

internal class CuisinesAndDietaryPreferencesUpdater(private val cuisines: List<Cuisine>,
                                                    private val dietaryPreferences: List<DietaryPreference>) : (UserPreferencesModel) -> UserPreferencesModel {

    /**
     * copy keeps every other field of the incoming model; both lists replace the old ones whole,
     * so an empty list clears them.
     */
    override fun invoke(preferencesModel: UserPreferencesModel): UserPreferencesModel =
            preferencesModel.copy(cuisines = cuisines, dietaryPreferences = dietaryPreferences)
}
