/*
 * Maps a loyalty program category between its plain storage string and the enum, using exact,
 * case-sensitive names for three categories and Other for everything else.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import javax.inject.Inject

class LoyaltyProgramCategoryMapper @Inject constructor() : StorageMapper<String, LoyaltyProgramCategoryType> {

    override fun toEnterpriseModel(storageModel: String): LoyaltyProgramCategoryType {
        return toLoyaltyProgramCategory(storageModel)
    }

    fun toLoyaltyProgramCategory(storageModel: String): LoyaltyProgramCategoryType {
        // Any unmatched string, such as 'hotel' in lower case, falls to Other, so it is later
        // written back as Other and the original text is lost.
        return when (storageModel) {
            "RentalCar" -> LoyaltyProgramCategoryType.RentalCar
            "Hotel" -> LoyaltyProgramCategoryType.Hotel
            "Airline" -> LoyaltyProgramCategoryType.Airline
            else -> LoyaltyProgramCategoryType.Other
        }
    }

    override fun toStorageModel(enterpriseModel: LoyaltyProgramCategoryType): String {
        return toStorageString(enterpriseModel)
    }

    fun toStorageString(enterpriseModel: LoyaltyProgramCategoryType): String {
        return when (enterpriseModel) {
            LoyaltyProgramCategoryType.RentalCar -> "RentalCar"
            LoyaltyProgramCategoryType.Hotel -> "Hotel"
            LoyaltyProgramCategoryType.Airline -> "Airline"
            else -> "Other"
        }
    }
}
