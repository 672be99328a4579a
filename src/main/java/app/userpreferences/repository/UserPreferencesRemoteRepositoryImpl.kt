/*
 * Reads and writes the user's cuisine and dietary preferences through the remote service. Fetching
 * converts the response lists into enum lists with the injected converters. Saving maps the enums
 * back to fixed strings in the two when blocks below and sends both lists in one model. Each when
 * is exhaustive over its enum, so a new enum value needs its own branch returning a non-null
 * string here.
 */
package app.userpreferences.repository

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import preferences.remote.UserPreferencesRemoteModel
import app.preference.mapping.CuisineConverter
import app.preference.mapping.DietaryPreferenceConverter
import io.reactivex.Completable
import io.reactivex.Single

class UserPreferencesRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val cuisinesRemoteMapper: CuisineConverter,
    private val dietaryPreferencesRemoteMapper: DietaryPreferenceConverter,
) : UserPreferencesRemoteRepository {

    override fun fetchCuisinesAndDietaryPreferences(): Single<Pair<List<Cuisine>, List<DietaryPreference>>> {
        return roadmapService.getUserPreferences()
            .map {
                // A missing list becomes an empty list, and any entry the converter maps to null
                // is dropped, so such entries never fail the fetch.
                val cuisines = it.cuisines
                    ?.mapNotNull(cuisinesRemoteMapper::convert)
                    .orEmpty()
                val dietaryPreferences = it.dietaryPreferences
                    ?.mapNotNull(dietaryPreferencesRemoteMapper::convert)
                    .orEmpty()

                cuisines to dietaryPreferences
            }
    }

    override fun saveCuisinesAndDietaryPreferences(
        cuisines: List<Cuisine>,
        dietaryPreferences: List<DietaryPreference>,
    ): Completable {
        // Input order and duplicates are kept: for example, [ITALIAN, SUSHI] becomes ["Italian",
        // "Sushi"], and an empty list is sent as an empty list.
        val modelCuisines = cuisines.mapNotNull {
            when (it) {
                Cuisine.ASIAN -> "Asian"
                Cuisine.BURGER -> "Burger"
                Cuisine.CHINESE -> "Chinese"
                Cuisine.FRENCH -> "French"
                Cuisine.GREEKMEDITERRANEAN -> "GreekMediterranean"
                Cuisine.INDIAN -> "Indian"
                Cuisine.ITALIAN -> "Italian"
                Cuisine.KOREAN -> "Korean"
                Cuisine.MEXICAN -> "Mexican"
                Cuisine.PERSIAN -> "Persian"
                Cuisine.PIZZA -> "Pizza"
                Cuisine.SALADS -> "Salads"
                Cuisine.SANDWICHES -> "Sandwiches"
                Cuisine.SEAFOOD -> "Seafood"
                Cuisine.STEAK -> "Steak"
                Cuisine.SUSHI -> "Sushi"
                Cuisine.TAPAS -> "Tapas"
                Cuisine.THAI -> "Thai"
                Cuisine.VIETNAMESE -> "Vietnamese"
            }
        }

        // Each DietaryPreference value maps to exactly one fixed string, in the same way as the
        // cuisines above; for example, [HALAL] becomes ["Halal"].
        val modelDietaryPreferences = dietaryPreferences.mapNotNull {
            when (it) {
                DietaryPreference.GLUTENFREE -> "GlutenFree"
                DietaryPreference.HALAL -> "Halal"
                DietaryPreference.HEALTHY -> "Healthy"
                DietaryPreference.KOSHER -> "Kosher"
                DietaryPreference.VEGANVEGETARIAN -> "VeganVegetarian"
            }
        }

        val model = UserPreferencesRemoteModel(
            cuisines = modelCuisines,
            dietaryPreferences = modelDietaryPreferences
        )

        // Both lists travel together in a single model, so cuisines and dietary preferences are
        // always saved in the same call.
        return roadmapService.saveUserPreferences(model)
    }
}
