/*
 * Turns each place category into a Google Places type string through one exhaustive when, and
 * toCategoryName returns that same string as the trip-item category name.
 */
package place.mapper

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import javax.inject.Inject

/** Maps place categories to Google Places types (nearby search) and to the trip-item category name. */
class PlaceCategoryMapper @Inject constructor() {

    /**
     * This when is an expression with no else branch, so it compiles only while every category is
     * covered; adding a category to PlaceEnterpriseCategory fails the build until it gets a string
     * here.
     */
    fun toPlaceType(category: PlaceEnterpriseCategory): String = when (category) {
        PlaceEnterpriseCategory.Airport -> "airport"
        PlaceEnterpriseCategory.Atm -> "atm"
        PlaceEnterpriseCategory.Bar -> "bar"
        PlaceEnterpriseCategory.Cafe -> "cafe"
        PlaceEnterpriseCategory.ConvenienceStore -> "convenience_store"
        PlaceEnterpriseCategory.Embassy -> "embassy"
        PlaceEnterpriseCategory.GasStation -> "gas_station"
        PlaceEnterpriseCategory.Gym -> "gym"
        PlaceEnterpriseCategory.Hospital -> "hospital"
        PlaceEnterpriseCategory.Lodging -> "lodging"
        PlaceEnterpriseCategory.MealDelivery -> "meal_delivery"
        PlaceEnterpriseCategory.MealTakeaway -> "meal_takeaway"
        PlaceEnterpriseCategory.NightClub -> "night_club"
        PlaceEnterpriseCategory.Park -> "park"
        PlaceEnterpriseCategory.Pharmacy -> "pharmacy"
        PlaceEnterpriseCategory.Police -> "police"
        // The Google type name differs from the enum name here, so the enum name cannot be used to
        // derive the string.
        PlaceEnterpriseCategory.RentACar -> "car_rental"
        PlaceEnterpriseCategory.Restaurant -> "restaurant"
        PlaceEnterpriseCategory.ShoppingMall -> "shopping_mall"
        PlaceEnterpriseCategory.SubwayStation -> "subway_station"
        PlaceEnterpriseCategory.Supermarket -> "supermarket"
        PlaceEnterpriseCategory.TaxiStand -> "taxi_stand"
        PlaceEnterpriseCategory.TouristAttraction -> "tourist_attraction"
        PlaceEnterpriseCategory.TrainStation -> "train_station"
        PlaceEnterpriseCategory.TransitStation -> "transit_station"
        PlaceEnterpriseCategory.Museum -> "museum"
        // The is checks match every TopDestination or CustomCategory instance, whatever it holds,
        // so all of them share the generic "point_of_interest" type with Unknown.
        PlaceEnterpriseCategory.Unknown, is PlaceEnterpriseCategory.TopDestination,
        is PlaceEnterpriseCategory.CustomCategory -> "point_of_interest"
    }

    /**
     * Both methods return the same string, for example "gym" for Gym, so editing toPlaceType also
     * changes every category name.
     */
    fun toCategoryName(category: PlaceEnterpriseCategory): String = toPlaceType(category)
}
