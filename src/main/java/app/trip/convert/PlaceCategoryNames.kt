package app.trip.convert

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import place.mapper.PlaceCategoryMapper

/**
 * The place category a trip item's filter name stands for: the inverse of toCategoryName over the
 * fixed categories. An unknown name gives null (the item is then skipped).
 */
internal fun PlaceCategoryMapper.toCategory(name: String): PlaceEnterpriseCategory? =
    listOf(PlaceEnterpriseCategory.Airport, PlaceEnterpriseCategory.Atm, PlaceEnterpriseCategory.Bar, PlaceEnterpriseCategory.Cafe, PlaceEnterpriseCategory.ConvenienceStore, PlaceEnterpriseCategory.Embassy, PlaceEnterpriseCategory.GasStation, PlaceEnterpriseCategory.Gym, PlaceEnterpriseCategory.Hospital, PlaceEnterpriseCategory.Lodging, PlaceEnterpriseCategory.MealDelivery, PlaceEnterpriseCategory.MealTakeaway, PlaceEnterpriseCategory.NightClub, PlaceEnterpriseCategory.Park, PlaceEnterpriseCategory.Pharmacy, PlaceEnterpriseCategory.Police, PlaceEnterpriseCategory.RentACar, PlaceEnterpriseCategory.Restaurant, PlaceEnterpriseCategory.ShoppingMall, PlaceEnterpriseCategory.SubwayStation, PlaceEnterpriseCategory.Supermarket, PlaceEnterpriseCategory.TaxiStand, PlaceEnterpriseCategory.TouristAttraction, PlaceEnterpriseCategory.TrainStation, PlaceEnterpriseCategory.TransitStation, PlaceEnterpriseCategory.Museum, PlaceEnterpriseCategory.Unknown)
        .firstOrNull { toCategoryName(it) == name }
