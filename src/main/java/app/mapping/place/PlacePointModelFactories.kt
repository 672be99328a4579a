package app.mapping.place

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.*
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel

// Models under the field names the mappers of this package pass. Arguments keep the constructors'
// order; where a name differs, its position says which field it fills.

/** PlacePointEnterpriseModel under the field names AzurePlaceMapper.kt passes (same order as the constructor). */
internal fun PlacePointEnterpriseModel(
    name: String,
    geo: CoordinateEnterpriseModel,
    category: PlaceEnterpriseCategory,
    source: PlacePointEnterpriseModel.Source,
    alias: Boolean?
): PlacePointEnterpriseModel = PlacePointEnterpriseModel(
    name = name,
    coordinate = geo,
    type = category,
    source = source,
    hasPhotos = alias
)


/**
 * A custom (Azure) place: its point, id, contact details, address, summary and rating named as
 * AzurePlaceMapper names them; the remaining fields follow in the constructor's order.
 */
internal fun PlaceEnterpriseModel(
    point: PlacePointEnterpriseModel,
    id: String?,
    phone: String?,
    url: String?,
    address: AddressEnterpriseModel?,
    description: String?,
    score: Double?,
    userRatingsTotal: Int?,
    photoUrls: List<String>,
    reviews: List<PlaceEnterpriseModel.Review>,
    descriptionText: String?,
    placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours,
    cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    tableBookingUrl: String?,
    isAlreviaRestaurant: Boolean
): PlaceEnterpriseModel = PlaceEnterpriseModel(
    placePoint = point,
    externalId = id,
    phone = phone,
    website = url,
    address = address,
    summary = description,
    rating = score,
    userRatingsTotal = userRatingsTotal,
    photoUrls = photoUrls,
    reviews = reviews,
    descriptionText = descriptionText,
    placeOpeningHours = placeOpeningHours,
    cuisines = cuisines,
    dietaryPreferences = dietaryPreferences,
    tableBookingUrl = tableBookingUrl,
    isAlreviaRestaurant = isAlreviaRestaurant
)

/** A custom place's address: line2 is the place name, line3 the second address line. */
internal fun AddressEnterpriseModel(
    addressLine1: String?,
    city: String?,
    country: String?,
    line2: String?,
    line3: String?,
    postalCode: String?
): AddressEnterpriseModel = AddressEnterpriseModel(
    addressLine1 = addressLine1,
    city = city,
    country = country,
    countryCode = null,
    stateCode = null,
    name = line2,
    addressLine2 = line3,
    postalCode = postalCode
)
