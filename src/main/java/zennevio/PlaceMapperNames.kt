/*
 * Maps the argument names PlaceMapper uses onto the enterprise model constructors, and reads
 * restaurant locations and opening hours under shorter names. Each factory only forwards its
 * arguments; it adds no checks or defaults beyond the nulls it fills in.
 */
package zennevio

import app.alrevia.AlreviaPlaces
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel

// The names PlaceMapper builds its models with, over the enterprise models' own names.

internal val AlreviaPlaces.Restaurant.Location.lat: Double? get() = latitude
/**
 * Latitude and longitude stay nullable, so a caller that builds a coordinate from them must handle
 * a missing value.
 */
internal val AlreviaPlaces.Restaurant.Location.lon: Double? get() = longitude
internal val AlreviaPlaces.Restaurant.OpeningHours.asText: List<String>? get() = openingHours

internal fun PlacePointEnterpriseModel(
    title: String,
    location: CoordinateEnterpriseModel,
    category: PlaceEnterpriseCategory,
    source: PlacePointEnterpriseModel.Source,
    canHasPhoto: Boolean?,
) = PlacePointEnterpriseModel(name = title, coordinate = location, type = category, source = source, hasPhotos = canHasPhoto)

/**
 * The address model's last three positional parameters are always null, so addresses built here
 * never carry those values.
 */
internal fun AddressEnterpriseModel(
    streetAndNumber: String?,
    city: String?,
    countryName: String?,
    countryIso2: String?,
    stateIso2: String?,
) = AddressEnterpriseModel(streetAndNumber, city, countryName, countryIso2, stateIso2, null, null, null)

/**
 * Only the fields named here are taken: summary, rating, rating count and description are always
 * null. isDirectlyBookable becomes the restaurant flag, and reservationLink becomes the table
 * booking URL.
 */
internal fun PlaceEnterpriseModel(
    place: PlacePointEnterpriseModel,
    id: String,
    phone: String?,
    website: String?,
    address: AddressEnterpriseModel?,
    images: List<String>,
    reviews: List<PlaceEnterpriseModel.Review>,
    placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours,
    cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    reservationLink: String?,
    isDirectlyBookable: Boolean,
) = PlaceEnterpriseModel(
    placePoint = place,
    externalId = id,
    phone = phone,
    website = website,
    address = address,
    summary = null,
    rating = null,
    userRatingsTotal = null,
    photoUrls = images,
    reviews = reviews,
    descriptionText = null,
    placeOpeningHours = placeOpeningHours,
    cuisines = cuisines,
    dietaryPreferences = dietaryPreferences,
    tableBookingUrl = reservationLink,
    isAlreviaRestaurant = isDirectlyBookable,
)
