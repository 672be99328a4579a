/*
 * Builds a PlaceEnterpriseModel for a trip item from a PlaceResponse, wrapping the name,
 * coordinates and caller-given category in a PlacePointEnterpriseModel whose source records the
 * trip item id. The instance method forwards to the companion, and a missing data, name,
 * endLocation, latitude or longitude throws IllegalArgumentException. Empty text fields are turned
 * into null, while reviews, cuisines, dietary preferences and opening-hour entries are left empty.
 */
package app.trip.convert

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import booking.carrental.PlaceResponse
import place.mapper.PlaceCategoryMapper

import javax.inject.Inject

class PlaceMapper @Inject constructor(
    val dateParser: DateTimeParser,
    val placeSource: PlaceCategoryMapper
) {

    /** Instance form for injected callers; the mapping stays in the companion. */
    fun toPlaceModel(placeResponse: PlaceResponse, tripItemId: String, category: PlaceEnterpriseCategory): PlaceEnterpriseModel =
        Companion.toPlaceModel(placeResponse, tripItemId, category)

    companion object {
        fun toPlaceModel(
            placeResponse: PlaceResponse,
            tripItemId: String,
            category: PlaceEnterpriseCategory
        ): PlaceEnterpriseModel {
            val data = requireNotNull(placeResponse.data) { "data cant be null" }
            val name = requireNotNull(data.name) { "name cant be null" }
            val endLocation = requireNotNull(placeResponse.endLocation) { "endLocation cant be null" }
            // Both coordinates must be present; each null one throws with its own message before
            // the place point is built.
            val coordinates = CoordinateEnterpriseModel(latitude = (endLocation.latitude ?: throw IllegalArgumentException("latitude cant be null")).toDouble(),
                longitude = (endLocation.longitude ?: throw IllegalArgumentException("longitude cant be null")).toDouble())
            // The place point links back to its trip item through Source.TripItem carrying the
            // caller's tripItemId; sphere is left null.
            val placePoint = PlacePointEnterpriseModel(
                name = name,
                coordinates = coordinates,
                category = category,
                source = PlacePointEnterpriseModel.Source.TripItem(tripItemId),
                sphere = null
            )
            // takeIf with isNullOrEmpty folds both null and empty text into null, so an empty
            // externalId, phone or website reaches the model as absent rather than blank.
            val externalId = data.externalId.takeIf { !it.isNullOrEmpty() }
            val phoneNumber = data.phone.takeIf { !it.isNullOrEmpty() }
            val website = data.website.takeIf { !it.isNullOrEmpty() }
            // Built only when addressLine1, city and country are all set, with the place name as
            // the address name and no state or country code.
            val address = data.address.takeIf { it?.addressLine1 != null && it.city != null && it.country != null }?.let { a ->
                AddressEnterpriseModel(name = name,
                    addressLine1 = a.addressLine1,
                    addressLine2 = a.addressLine2,
                    city = a.city,
                    stateCode = null,
                    postalCode = a.postalCode,
                    countryCode = null,
                    country = a.country)
            }
            val summary = data.summary.takeIf { !it.isNullOrEmpty() }
            val rating = data.rating
            val filterIcon = null
            val targetIds = emptyList<String>()
            val reviews = emptyList<PlaceEnterpriseModel.Review>()
            val description = data.description
            // Opening hours are always an object with an unknown open-now state and no entries,
            // never null.
            val openingHours = PlaceEnterpriseModel.PlaceOpeningHours(
                isOpenNow = null,
                openingHours = emptyList()
            )
            val cuisines = emptyList<PlaceEnterpriseModel.PlaceCuisine>()
            val dietaryPreferences = emptyList<PlaceEnterpriseModel.PlaceDietaryPreference>()
            val imageUrl = null
            // fromApi is false, and filterIcon and imageUrl are null, for every place built here.
            val fromApi = false
            return PlaceEnterpriseModel(
                placePoint = placePoint,
                externalId = externalId,
                phoneNumber = phoneNumber,
                website = website,
                address = address,
                summary = summary,
                rating = rating,
                filterIcon = filterIcon,
                targetIds = targetIds,
                reviews = reviews,
                description = description,
                openingHours = openingHours,
                cuisines = cuisines,
                dietaryPreferences = dietaryPreferences,
                imageUrl = imageUrl,
                fromApi = fromApi
            )
        }
    }
}
