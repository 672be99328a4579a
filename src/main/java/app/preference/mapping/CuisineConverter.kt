/*
 * Turns a cuisine name given as text into the matching Cuisine value, as a Mapper from String to
 * Cuisine, and yields null for any name it does not know.
 */
package app.preference.mapping

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import javax.inject.Inject
import mapping2.Mapper

class CuisineConverter @Inject constructor() : Mapper<String, Cuisine> {

    /**
     * Matching is exact and case-sensitive, so "GreekMediterranean" gives GREEKMEDITERRANEAN,
     * while "Greek Mediterranean" or "indian" fall to else. A null type also reaches else and
     * returns null.
     */
    override fun map(type: String?): Cuisine? =
        when (type) {
            "Indian" -> Cuisine.INDIAN
            "Korean" -> Cuisine.KOREAN
            "Chinese" -> Cuisine.CHINESE
            "Salads" -> Cuisine.SALADS
            "Vietnamese" -> Cuisine.VIETNAMESE
            "Mexican" -> Cuisine.MEXICAN
            "Seafood" -> Cuisine.SEAFOOD
            "Italian" -> Cuisine.ITALIAN
            "GreekMediterranean" -> Cuisine.GREEKMEDITERRANEAN
            "Thai" -> Cuisine.THAI
            "Asian" -> Cuisine.ASIAN
            "Pizza" -> Cuisine.PIZZA
            "Steak" -> Cuisine.STEAK
            "Sushi" -> Cuisine.SUSHI
            "Tapas" -> Cuisine.TAPAS
            "Persian" -> Cuisine.PERSIAN
            "Burger" -> Cuisine.BURGER
            "French" -> Cuisine.FRENCH
            "Sandwiches" -> Cuisine.SANDWICHES
            else -> null
        }

}
