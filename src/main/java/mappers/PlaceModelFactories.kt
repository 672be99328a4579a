package mappers

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel

/**
 * The mappers of this package name PlaceEnterpriseModel's fields by their remote names; these
 * factories take those names and build the model. The order of [PlaceMapper]'s arguments (place, id,
 * ..., isRestaurant) follows the model's constructor, whose positional nulls fill summary, rating,
 * userRatingsTotal, descriptionText and tableBookingUrl.
 */
@JvmName("placeFromCylafen")
internal fun PlaceEnterpriseModel(
    place: PlacePointEnterpriseModel,
    id: String?,
    phone: String?,
    website: String?,
    address: AddressEnterpriseModel?,
    summary: String?,
    rating: Double?,
    userRatingsTotal: Int?,
    images: List<String>,
    reviews: List<PlaceEnterpriseModel.Review>,
    descriptionText: String?,
    openingHours: PlaceEnterpriseModel.PlaceOpeningHours,
    cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    tableBookingUrl: String?,
    isRestaurant: Boolean
) = PlaceEnterpriseModel(
    placePoint = place, externalId = id, phone = phone, website = website, address = address,
    summary = summary, rating = rating, userRatingsTotal = userRatingsTotal, photoUrls = images,
    reviews = reviews, descriptionText = descriptionText, placeOpeningHours = openingHours,
    cuisines = cuisines, dietaryPreferences = dietaryPreferences, tableBookingUrl = tableBookingUrl,
    isAlreviaRestaurant = isRestaurant
)

/** [PlaceEnterpriseMapper]'s names; the place details carry no summary, description or booking link. */
@JvmName("placeFromCylafenDetails")
internal fun PlaceEnterpriseModel(
    point: PlacePointEnterpriseModel,
    serviceId: String?,
    phone: String?,
    website: String?,
    address: AddressEnterpriseModel?,
    rating: Double?,
    reviewCount: Int?,
    photos: List<String>,
    reviews: List<PlaceEnterpriseModel.Review>,
    openingHours: PlaceEnterpriseModel.PlaceOpeningHours,
    cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    isAlreviaRestaurant: Boolean
) = PlaceEnterpriseModel(
    placePoint = point, externalId = serviceId, phone = phone, website = website, address = address,
    summary = null, rating = rating, userRatingsTotal = reviewCount, photoUrls = photos,
    reviews = reviews, descriptionText = null, placeOpeningHours = openingHours,
    cuisines = cuisines, dietaryPreferences = dietaryPreferences, tableBookingUrl = null,
    isAlreviaRestaurant = isAlreviaRestaurant
)
