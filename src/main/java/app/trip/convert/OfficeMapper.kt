/*
 * Turns a PlaceResponse into an OfficeEnterpriseModel, with the mapping held in the companion
 * object so it can be called statically, while the injected instance method only forwards to it.
 * Data, its name, endLocation and both coordinates are required; a missing one throws
 * IllegalArgumentException to the caller, since nothing here catches it.
 */
package app.trip.convert

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.OfficeEnterpriseModel
import booking.carrental.PlaceResponse

import javax.inject.Inject

class OfficeMapper @Inject constructor(
    val dateParser: DateTimeParser
) {

    /** Instance form for injected callers; the mapping stays in the companion. */
    fun toOfficeModel(placeResponse: PlaceResponse): OfficeEnterpriseModel = Companion.toOfficeModel(placeResponse)

    companion object {
        fun toOfficeModel(placeResponse: PlaceResponse): OfficeEnterpriseModel {
            // The three requireNotNull checks run before any other field is read, so a response
            // missing data, name or endLocation fails at once with the given message.
            val data = requireNotNull(placeResponse.data) { "data cant be null" }
            val name = requireNotNull(data.name) { "name cant be null" }
            val endLocation = requireNotNull(placeResponse.endLocation) { "endLocation cant be null" }
            val category = data.category
            val rating = data.rating
            val summary = data.summary
            val email = data.phone
            val website = data.website
            val openingTimes = data.visitingHours
            val externalId = data.externalId
            // An address is kept only when addressLine1, city and country are all present;
            // otherwise the office has no address. The office name doubles as the address name,
            // and stateCode and countryCode are always left null.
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
            val coordinates = CoordinateEnterpriseModel(latitude = (endLocation.latitude ?: throw IllegalArgumentException("latitude cant be null")).toDouble(),
                longitude = (endLocation.longitude ?: throw IllegalArgumentException("longitude cant be null")).toDouble())
            // The photo string is split on commas and each part trimmed, so "a.jpg, b.jpg" becomes
            // ["a.jpg", "b.jpg"]; a null string gives a null list.
            val images = data.photoURLsString?.split(",")?.map { it.trim() }
            val filterIconUrl = data.filterIconUrl
            val filterColorString = data.filterColorString
            // closingTimes, type and openingDays are never filled from the response.
            return OfficeEnterpriseModel(
                name = name,
                types = category,
                rating = rating,
                summary = summary,
                phoneNumber = email,
                website = website,
                openingTimes = openingTimes,
                closingTimes = null,
                externalId = externalId,
                type = null,
                address = address,
                coordinates = coordinates,
                images = images,
                openingDays = null,
                filterIconUrl = filterIconUrl,
                filterColorString = filterColorString,
                description = data.description
            )
        }
    }
}
