/*
 * Translates a place category between the enterprise model and the application model, in both
 * directions, giving each case exactly one counterpart. The two methods mirror each other: every
 * singleton category maps to its same-named peer, TopDestination carries its location value
 * across, and CustomCategory copies its five fields. The factory extension fromAppModel builds a
 * new mapper on each call and delegates to toEnterpriseCategory, so callers need not keep a mapper
 * instance.
 */
package place.category.mapping

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import app.place2.PlaceCategory
import javax.inject.Inject

class PlaceCategoryMapper @Inject constructor(
        private val factory: CategoryMapperFactory
) {

    /**
     * Both when blocks are expressions with no else branch, so the compiler requires a branch for
     * every category. A category added to either model breaks the build until the method that
     * reads that model handles it. Singletons are matched by equality, while TopDestination and
     * CustomCategory use is checks because they carry data. TopDestination's value is named
     * locationType on the enterprise side but location on the application side.
     */
    fun toApplicationCategory(enterpriseModel: PlaceEnterpriseCategory) = when (enterpriseModel) {
        PlaceEnterpriseCategory.Restaurant -> PlaceCategory.Restaurant
        PlaceEnterpriseCategory.Cafe -> PlaceCategory.Cafe
        PlaceEnterpriseCategory.Bar -> PlaceCategory.Bar
        PlaceEnterpriseCategory.MealDelivery -> PlaceCategory.MealDelivery
        PlaceEnterpriseCategory.MealTakeaway -> PlaceCategory.MealTakeaway
        PlaceEnterpriseCategory.Airport -> PlaceCategory.Airport
        PlaceEnterpriseCategory.Lodging -> PlaceCategory.Lodging
        PlaceEnterpriseCategory.Atm -> PlaceCategory.Atm
        PlaceEnterpriseCategory.RentACar -> PlaceCategory.RentACar
        PlaceEnterpriseCategory.SubwayStation -> PlaceCategory.SubwayStation
        PlaceEnterpriseCategory.TrainStation -> PlaceCategory.TrainStation
        PlaceEnterpriseCategory.TransitStation -> PlaceCategory.TransitStation
        PlaceEnterpriseCategory.TaxiStand -> PlaceCategory.TaxiStand
        PlaceEnterpriseCategory.GasStation -> PlaceCategory.GasStation
        PlaceEnterpriseCategory.Supermarket -> PlaceCategory.Supermarket
        PlaceEnterpriseCategory.ConvenienceStore -> PlaceCategory.ConvenienceStore
        PlaceEnterpriseCategory.ShoppingMall -> PlaceCategory.ShoppingMall
        PlaceEnterpriseCategory.Pharmacy -> PlaceCategory.Pharmacy
        PlaceEnterpriseCategory.NightClub -> PlaceCategory.NightClub
        PlaceEnterpriseCategory.Park -> PlaceCategory.Park
        PlaceEnterpriseCategory.Museum -> PlaceCategory.Museum
        PlaceEnterpriseCategory.TouristAttraction -> PlaceCategory.TouristAttraction
        PlaceEnterpriseCategory.Gym -> PlaceCategory.Gym
        PlaceEnterpriseCategory.Embassy -> PlaceCategory.Embassy
        PlaceEnterpriseCategory.Hospital -> PlaceCategory.Hospital
        PlaceEnterpriseCategory.Police -> PlaceCategory.Police
        is PlaceEnterpriseCategory.TopDestination -> PlaceCategory.TopDestination(location = enterpriseModel.locationType)
        is PlaceEnterpriseCategory.CustomCategory -> enterpriseModel.run {
            // The arguments are positional, so both constructors must declare id, sortOrder, name,
            // imageUrl and color in this order. If two fields of the same type swapped places, the
            // values would be exchanged without any compile error.
            PlaceCategory.CustomCategory(id, sortOrder, name, imageUrl, color)
        }
        // Unknown maps to Unknown rather than failing, so an unrecognised category survives the
        // conversion in either direction.
        PlaceEnterpriseCategory.Unknown -> PlaceCategory.Unknown
    }


    /**
     * Inverse of toApplicationCategory: converting a category one way and then back gives the same
     * case, with the same carried values.
     */
    fun toEnterpriseCategory(applicationModel: PlaceCategory) = when (applicationModel) {
        PlaceCategory.Restaurant -> PlaceEnterpriseCategory.Restaurant
        PlaceCategory.Cafe -> PlaceEnterpriseCategory.Cafe
        PlaceCategory.Bar -> PlaceEnterpriseCategory.Bar
        PlaceCategory.MealDelivery -> PlaceEnterpriseCategory.MealDelivery
        PlaceCategory.MealTakeaway -> PlaceEnterpriseCategory.MealTakeaway
        PlaceCategory.Airport -> PlaceEnterpriseCategory.Airport
        PlaceCategory.Lodging -> PlaceEnterpriseCategory.Lodging
        PlaceCategory.Atm -> PlaceEnterpriseCategory.Atm
        PlaceCategory.RentACar -> PlaceEnterpriseCategory.RentACar
        PlaceCategory.SubwayStation -> PlaceEnterpriseCategory.SubwayStation
        PlaceCategory.TrainStation -> PlaceEnterpriseCategory.TrainStation
        PlaceCategory.TransitStation -> PlaceEnterpriseCategory.TransitStation
        PlaceCategory.TaxiStand -> PlaceEnterpriseCategory.TaxiStand
        PlaceCategory.GasStation -> PlaceEnterpriseCategory.GasStation
        PlaceCategory.Supermarket -> PlaceEnterpriseCategory.Supermarket
        PlaceCategory.ConvenienceStore -> PlaceEnterpriseCategory.ConvenienceStore
        PlaceCategory.ShoppingMall -> PlaceEnterpriseCategory.ShoppingMall
        PlaceCategory.Pharmacy -> PlaceEnterpriseCategory.Pharmacy
        PlaceCategory.NightClub -> PlaceEnterpriseCategory.NightClub
        PlaceCategory.Park -> PlaceEnterpriseCategory.Park
        PlaceCategory.Museum -> PlaceEnterpriseCategory.Museum
        PlaceCategory.TouristAttraction -> PlaceEnterpriseCategory.TouristAttraction
        PlaceCategory.Gym -> PlaceEnterpriseCategory.Gym
        PlaceCategory.Embassy -> PlaceEnterpriseCategory.Embassy
        PlaceCategory.Hospital -> PlaceEnterpriseCategory.Hospital
        PlaceCategory.Police -> PlaceEnterpriseCategory.Police
        is PlaceCategory.TopDestination -> PlaceEnterpriseCategory.TopDestination(locationType = applicationModel.location)
        is PlaceCategory.CustomCategory -> applicationModel.run {
            // Uses the same positional order as the reverse branch, so the two must be kept in
            // step.
            PlaceEnterpriseCategory.CustomCategory(id, sortOrder, name, imageUrl, color)
        }
        // Unknown stays Unknown on the way out as well, matching the reverse mapping.
        PlaceCategory.Unknown -> PlaceEnterpriseCategory.Unknown
    }
}
