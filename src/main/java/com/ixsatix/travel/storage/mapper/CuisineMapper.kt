/*
 * Converts between Cuisine enum constants and the fixed strings used to store them. The mapping
 * table lives in the companion object, so callers can use it without an injected instance, and the
 * injected mapper forwards both directions to those functions.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import javax.inject.Inject

class CuisineMapper @Inject constructor() : StorageMapper<String, Cuisine> {

    override fun toEnterprise(storageModel: String): Cuisine? =
        cuisineFromStorage(storageModel)

    override fun toStorage(enterpriseModel: Cuisine): String =
        cuisineToStorage(enterpriseModel)


    companion object {
        // Matching is exact and case-sensitive, so "Italian" or any string not listed here gives
        // null instead of throwing, and unknown stored values are dropped. Each string here is the
        // one cuisineToStorage writes, so all 19 constants round-trip.
        fun cuisineFromStorage(storageModel: String) =  when (storageModel) {
            "burger" -> Cuisine.BURGER
            "french" -> Cuisine.FRENCH
            "indian" -> Cuisine.INDIAN
            "korean" -> Cuisine.KOREAN
            "salads" -> Cuisine.SALADS
            "persian" -> Cuisine.PERSIAN
            "thai" -> Cuisine.THAI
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
            "greekMediterranean" -> Cuisine.GREEKMEDITERRANEAN
            else -> null
        }

        // There is no else branch, so adding a Cuisine constant fails to compile here until it
        // gets a string. It also needs a matching entry in cuisineFromStorage, or it will read
        // back as null.
        fun cuisineToStorage(enterpriseModel: Cuisine): String = when (enterpriseModel) {
            Cuisine.ASIAN -> "asian"
            Cuisine.BURGER -> "burger"
            Cuisine.CHINESE -> "chinese"
            Cuisine.FRENCH -> "french"
            Cuisine.GREEKMEDITERRANEAN -> "greekMediterranean"
            Cuisine.INDIAN -> "indian"
            Cuisine.ITALIAN -> "italian"
            Cuisine.KOREAN -> "korean"
            Cuisine.MEXICAN -> "mexican"
            Cuisine.PERSIAN -> "persian"
            Cuisine.PIZZA -> "pizza"
            Cuisine.SALADS -> "salads"
            Cuisine.SANDWICHES -> "sandwiches"
            Cuisine.SEAFOOD -> "seafood"
            Cuisine.STEAK -> "steak"
            Cuisine.SUSHI -> "sushi"
            Cuisine.TAPAS -> "tapas"
            Cuisine.THAI -> "thai"
            Cuisine.VIETNAMESE -> "vietnamese"
        }
    }
}
