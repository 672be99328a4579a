/*
 * Converts DietaryPreference constants to and from their stored strings. The injected mapper
 * forwards to companion functions, the same way the cuisine mapper does.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import javax.inject.Inject

class DietaryPreferenceMapper @Inject constructor() : StorageMapper<String, DietaryPreference> {

    override fun toEnterprise(storageModel: String): DietaryPreference? =
        dietaryFromStorage(storageModel)

    override fun toStorage(enterpriseModel: DietaryPreference): String =
        dietaryToStorage(enterpriseModel)

    companion object {
        // Exact, case-sensitive match, so an unknown string such as "vegan" yields null. The five
        // keys are the ones dietaryToStorage writes, so each constant round-trips.
        fun dietaryFromStorage(storageModel: String) = when (storageModel) {
            "kosher" -> DietaryPreference.KOSHER
            "glutenFree" -> DietaryPreference.GLUTENFREE
            "halal" -> DietaryPreference.HALAL
            "healthy" -> DietaryPreference.HEALTHY
            "veganVegetarian" -> DietaryPreference.VEGANVEGETARIAN
            else -> null
        }

        // Exhaustive over the enum with no else, so a new constant must be given a string here and
        // a matching entry in dietaryFromStorage.
        fun dietaryToStorage(enterpriseModel: DietaryPreference): String =
            when (enterpriseModel) {
                DietaryPreference.GLUTENFREE -> "glutenFree"
                DietaryPreference.HALAL -> "halal"
                DietaryPreference.KOSHER -> "kosher"
                DietaryPreference.VEGANVEGETARIAN -> "veganVegetarian"
                DietaryPreference.HEALTHY -> "healthy"
            }
    }
}
