/*
 * Takes the cuisine and dietary preference lists fetched from the remote side, loads the local
 * preferences model, and returns it with both lists replaced through
 * CuisinesAndDietaryPreferencesUpdater; this step does not save.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Single

internal class SaveSyncedCuisinesAndDietaryPreferencesFunction(private val useCase: SyncCuisinesAndDietaryPreferences)
    : (Pair<List<Cuisine>, List<DietaryPreference>>) -> Single<UserPreferencesModel> {

    /**
     * first holds the cuisines and second the dietary preferences; swapping them would not
     * compile, because the two list types differ.
     */
    override fun invoke(cuisinesAndDietaryPreferences: Pair<List<Cuisine>, List<DietaryPreference>>)
            : Single<UserPreferencesModel> =
            useCase.localRepository.getUserPreferences()
                    .map(CuisinesAndDietaryPreferencesUpdater(cuisinesAndDietaryPreferences.first, cuisinesAndDietaryPreferences.second))
}
