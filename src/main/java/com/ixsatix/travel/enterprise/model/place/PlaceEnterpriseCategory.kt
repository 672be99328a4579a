/*
 * Closed set of place categories: fixed singleton kinds, an Unknown object, a top-destination kind
 * wrapping an optional location type, and custom categories carrying id, sort order, name, image
 * URL and color. Because the class is sealed, a when expression over it can be exhaustive without
 * an else branch, so adding a subtype makes each such expression fail to compile until it handles
 * the new case.
 */
package com.ixsatix.travel.enterprise.model.place

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

sealed class PlaceEnterpriseCategory {
    object Airport : PlaceEnterpriseCategory()
    object Atm : PlaceEnterpriseCategory()
    object Bar : PlaceEnterpriseCategory()
    object Cafe : PlaceEnterpriseCategory()
    object ConvenienceStore : PlaceEnterpriseCategory()
    object Embassy : PlaceEnterpriseCategory()
    object GasStation : PlaceEnterpriseCategory()
    object Gym : PlaceEnterpriseCategory()
    object Hospital : PlaceEnterpriseCategory()
    object Lodging : PlaceEnterpriseCategory()
    object MealDelivery : PlaceEnterpriseCategory()
    object MealTakeaway : PlaceEnterpriseCategory()
    object NightClub : PlaceEnterpriseCategory()
    object Park : PlaceEnterpriseCategory()
    object Pharmacy : PlaceEnterpriseCategory()
    object Police : PlaceEnterpriseCategory()
    object RentACar : PlaceEnterpriseCategory()
    object Restaurant : PlaceEnterpriseCategory()
    object ShoppingMall : PlaceEnterpriseCategory()
    object SubwayStation : PlaceEnterpriseCategory()
    object Supermarket : PlaceEnterpriseCategory()
    object TaxiStand : PlaceEnterpriseCategory()
    object TouristAttraction : PlaceEnterpriseCategory()
    object TrainStation : PlaceEnterpriseCategory()
    object TransitStation : PlaceEnterpriseCategory()
    object Museum : PlaceEnterpriseCategory()
    object Unknown : PlaceEnterpriseCategory()
    /**
     * Equality compares locationType, so two TopDestination values with the same type, or both
     * with null, are equal.
     */
    data class TopDestination(val locationType: QuadeLinEnterpriseModel.Type?) : PlaceEnterpriseCategory()

    /**
     * All five fields take part in equality, so two custom categories differing only in sortOrder
     * are distinct values.
     */
    data class CustomCategory(
        val id: String,
        val sortOrder: Int,
        val name: String,
        val imageUrl: String,
        val color: String
    ) : PlaceEnterpriseCategory()
}
