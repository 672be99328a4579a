/*
 * Declares exactly three constants in the order listed, so their ordinals run from 0 to 2.
 */
package com.ixsatix.travel.enterprise.model

enum class MelroRenEnterpriseType {
    ImproveYourSearchForRestaurants, YourFavoriteCuisinesWithinReach, AddNewCalendarsToYourApp
}
