/*
 * Closed set of categories that a place point carries. Most categories are stateless singleton
 * objects, while CustomCategory and TopDestination carry data and compare by value. A when over
 * PlaceCategory must cover every subclass or add an else branch.
 */
package app.place2

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

sealed class PlaceCategory {

    object Airport : PlaceCategory()
    object Atm : PlaceCategory()
    object Bar : PlaceCategory()
    object Cafe : PlaceCategory()
    object ConvenienceStore : PlaceCategory()
    /**
     * Category defined by data rather than by a fixed object; its sort order, image URL and color
     * are stored as given, with no checks here.
     */
    data class CustomCategory(
        val id: String,
        val sortOrder: Int,
        val name: String,
        val imageUrl: String,
        val color: String
    ) : PlaceCategory()
    object Embassy : PlaceCategory()
    object GasStation : PlaceCategory()
    object Gym : PlaceCategory()
    object Hospital : PlaceCategory()
    object Lodging : PlaceCategory()
    object MealDelivery : PlaceCategory()
    object MealTakeaway : PlaceCategory()
    object Museum : PlaceCategory()
    object NightClub : PlaceCategory()
    object Park : PlaceCategory()
    object Pharmacy : PlaceCategory()
    object Police : PlaceCategory()
    object RentACar : PlaceCategory()
    object Restaurant : PlaceCategory()
    object ShoppingMall : PlaceCategory()
    object SubwayStation : PlaceCategory()
    object Supermarket : PlaceCategory()
    object TaxiStand : PlaceCategory()
    /**
     * Wraps a nullable promotion type, so two instances with null locations are equal.
     */
    data class TopDestination(val location: QuadeLinEnterpriseModel.Type?) : PlaceCategory()
    object TouristAttraction : PlaceCategory()
    object TrainStation : PlaceCategory()
    object TransitStation : PlaceCategory()
    object Unknown : PlaceCategory()
}
