/*
 * Holds fixed place category lists used as filters: a full list, a default subset of it, and top
 * destination categories built from three promotion types. Each call builds a new read-only list
 * with listOf, so a caller may keep or pass on the result without affecting later calls.
 */
package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

object PlaceCategoryFilterUtils {

    /**
     * Returns 26 built-in categories in a fixed order; no custom or top destination category is
     * among them.
     */
    fun getAllPlaceCategoryFilters(): List<PlaceEnterpriseCategory> {
        return listOf(
            PlaceEnterpriseCategory.Restaurant,
            PlaceEnterpriseCategory.Cafe,
            PlaceEnterpriseCategory.Bar,
            PlaceEnterpriseCategory.MealDelivery,
            PlaceEnterpriseCategory.MealTakeaway,
            PlaceEnterpriseCategory.Airport,
            PlaceEnterpriseCategory.Lodging,
            PlaceEnterpriseCategory.Atm,
            PlaceEnterpriseCategory.RentACar,
            PlaceEnterpriseCategory.SubwayStation,
            PlaceEnterpriseCategory.TrainStation,
            PlaceEnterpriseCategory.TransitStation,
            PlaceEnterpriseCategory.TaxiStand,
            PlaceEnterpriseCategory.GasStation,
            PlaceEnterpriseCategory.Supermarket,
            PlaceEnterpriseCategory.ConvenienceStore,
            PlaceEnterpriseCategory.ShoppingMall,
            PlaceEnterpriseCategory.Pharmacy,
            PlaceEnterpriseCategory.NightClub,
            PlaceEnterpriseCategory.Park,
            PlaceEnterpriseCategory.Museum,
            PlaceEnterpriseCategory.TouristAttraction,
            PlaceEnterpriseCategory.Gym,
            PlaceEnterpriseCategory.Embassy,
            PlaceEnterpriseCategory.Hospital,
            PlaceEnterpriseCategory.Police
        )
    }

    /**
     * The four defaults are all present in the full list, so the default filter set is a strict
     * subset of it.
     */
    fun getDefaultPlaceCategoryFilters(): List<PlaceEnterpriseCategory> {
        return listOf(
            PlaceEnterpriseCategory.Cafe,
            PlaceEnterpriseCategory.Park,
            PlaceEnterpriseCategory.Museum,
            PlaceEnterpriseCategory.Gym
        )
    }

    /**
     * Wraps the Office, Hotel and Restaurant promotion types in TopDestination; new instances are
     * made on every call, so comparing results across calls depends on TopDestination's equals.
     */
    fun getTopDestinationsCategoryFilters(): List<PlaceEnterpriseCategory.TopDestination> {
        return listOf(
            PlaceEnterpriseCategory.TopDestination(QuadeLinEnterpriseModel.Type.Office),
            PlaceEnterpriseCategory.TopDestination(QuadeLinEnterpriseModel.Type.Hotel),
            PlaceEnterpriseCategory.TopDestination(QuadeLinEnterpriseModel.Type.Restaurant)
        )
    }

}
