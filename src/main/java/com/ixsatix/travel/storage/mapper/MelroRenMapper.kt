/*
 * Translates MelroRen types between the stored model and the enterprise enum. Only three types
 * exist on both sides; every other stored type, and a null model, maps to null. The interface
 * methods delegate to the two named helpers.
 */
package com.ixsatix.travel.storage.mapper

import app.data.StoredMelroRenModel
import app.data.StoredMelroRenModel.MelroRenType
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import javax.inject.Inject

class MelroRenMapper @Inject constructor() : StorageMapper<StoredMelroRenModel?, MelroRenEnterpriseType?> {

    fun toEnterpriseFeatureType(storageModel: StoredMelroRenModel?): MelroRenEnterpriseType? {
        // The when covers every stored enum value plus null with no else branch, so adding a
        // stored value stops compilation until it is mapped here; the ten types below have no
        // enterprise counterpart.
        return when (storageModel?.melroRenType) {

            MelroRenType.RiskAndSafetyInformation -> null
            MelroRenType.Covid19 -> null
            MelroRenType.RiskAndSafetyOnTimeline -> null
            MelroRenType.TopDestinationsInDiscover -> null
            MelroRenType.TheEasiestWayToGetAround -> null
            MelroRenType.MoreInformationOnYourChosenRoute -> null
            MelroRenType.AddTrainsToYourTrip -> null
            MelroRenType.ANewLookForYourProfile -> null
            MelroRenType.AllSyneTorInOnePlace -> null
            MelroRenType.EasilyAccessYourMemberships -> null

            MelroRenType.ImproveYourSearchForRestaurants -> MelroRenEnterpriseType.ImproveYourSearchForRestaurants
            MelroRenType.YourFavoriteCuisinesWithinReach -> MelroRenEnterpriseType.YourFavoriteCuisinesWithinReach
            MelroRenType.AddNewCalendarsToYourApp -> MelroRenEnterpriseType.AddNewCalendarsToYourApp
            null -> null
        }
    }

    fun toStorageFeatureType(type: MelroRenEnterpriseType?): StoredMelroRenModel? {
        // This when is exhaustive as well, so a new enterprise value needs a branch. For example,
        // ImproveYourSearchForRestaurants round-trips unchanged, while a stored Covid19 reads as
        // null and, if saved again, becomes a null stored model.
        return when (type) {
            null -> null
            MelroRenEnterpriseType.ImproveYourSearchForRestaurants -> StoredMelroRenModel(MelroRenType.ImproveYourSearchForRestaurants)
            MelroRenEnterpriseType.YourFavoriteCuisinesWithinReach -> StoredMelroRenModel(MelroRenType.YourFavoriteCuisinesWithinReach)
            MelroRenEnterpriseType.AddNewCalendarsToYourApp -> StoredMelroRenModel(MelroRenType.AddNewCalendarsToYourApp)
        }
    }

    override fun toEnterpriseModel(storageModel: StoredMelroRenModel?): MelroRenEnterpriseType? {
        return toEnterpriseFeatureType(storageModel)
    }

    override fun toStorageModel(enterpriseModel: MelroRenEnterpriseType?): StoredMelroRenModel? {
        return toStorageFeatureType(enterpriseModel)
    }
}
