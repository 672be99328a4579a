/*
 * Turns a cuisine name from the remote place data into the Cuisine enum by exact, case-sensitive
 * match. Any other text, including different casing, yields null.
 */
package zennevio

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine.*
import javax.inject.Inject
import mapping2.Mapper

internal class CuisineMapper @Inject constructor() : Mapper<String, Cuisine> {

    /**
     * PlaceMapper keeps the raw name beside this result. So an unlisted name such as "Thai" still
     * reaches the model, paired with null.
     */
    override fun map(remoteModel: String): Cuisine? = when (remoteModel) {
        "Indian" -> INDIAN
        "Korean" -> KOREAN
        "Chinese" -> CHINESE
        "Salads" -> SALADS
        "Vietnamese" -> VIETNAMESE
        "Mexican" -> MEXICAN
        "Seafood" -> SEAFOOD
        "Italian" -> ITALIAN
        "Asian" -> ASIAN
        "Pizza" -> PIZZA
        "Steak" -> STEAK
        "Sushi" -> SUSHI
        "Tapas" -> TAPAS
        "Greek/Mediterranean" -> GREEKMEDITERRANEAN
        "Persian" -> PERSIAN
        "Burger" -> BURGER
        "French" -> FRENCH
        "Sandwiches" -> SANDWICHES
        else -> null
    }
}
