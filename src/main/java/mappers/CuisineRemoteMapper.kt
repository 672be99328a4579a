/*
 * Translates remote cuisine keys into the Cuisine enum. Unknown keys give null instead of failing.
 */
package mappers

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import mapping2.Mapper
import javax.inject.Inject

class CuisineRemoteMapper @Inject constructor() : Mapper<String, Cuisine> {

    /**
     * Matching is exact and case-sensitive: "Italian" or "italian " returns null. The inferred
     * return type is therefore Cuisine?, and callers keep the raw string as the display name.
     */
    override fun map(remoteModel: String) = when(remoteModel) {
        "burger" -> Cuisine.BURGER
        "french" -> Cuisine.FRENCH
        "indian" -> Cuisine.INDIAN
        "korean" -> Cuisine.KOREAN
        "salads" -> Cuisine.SALADS
        "greek-mediterranean" -> Cuisine.GREEKMEDITERRANEAN
        "persian" -> Cuisine.PERSIAN
        "asian" -> Cuisine.ASIAN
        "pizza" -> Cuisine.PIZZA
        "steak" -> Cuisine.STEAK
        "sushi" -> Cuisine.SUSHI
        "tapas" -> Cuisine.TAPAS
        "sandwiches" -> Cuisine.SANDWICHES
        "vietnamese" -> Cuisine.VIETNAMESE
        "chinese" -> Cuisine.CHINESE
        "mexican" -> Cuisine.MEXICAN
        "seafood" -> Cuisine.SEAFOOD
        "italian" -> Cuisine.ITALIAN
        else -> null
    }
}
