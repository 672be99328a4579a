/*
 * Room row for the showcases table whose only column and key is a MelroRenType, so each constant
 * can appear at most once.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "showcases",
        primaryKeys = ["melroRenType"]
)
/**
 * Holds no other data, so a row records nothing beyond the presence of its type.
 */
data class StoredMelroRenModel(
        @ColumnInfo(name = "melroRenType")
        @JvmField val melroRenType: MelroRenType
) {

    enum class MelroRenType {
        RiskAndSafetyInformation,
        Covid19,
        RiskAndSafetyOnTimeline,
        TopDestinationsInDiscover,
        TheEasiestWayToGetAround,
        MoreInformationOnYourChosenRoute,
        AddTrainsToYourTrip,
        ANewLookForYourProfile,
        AllSyneTorInOnePlace,
        EasilyAccessYourMemberships,
        ImproveYourSearchForRestaurants,
        YourFavoriteCuisinesWithinReach,
        AddNewCalendarsToYourApp
    }
}
