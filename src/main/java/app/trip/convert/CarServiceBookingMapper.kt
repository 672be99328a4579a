/*
 * Turns a car service entry from a trip response into a booked car service model, or returns null
 * when the entry cannot be converted. toBookedCarService checks the required fields, then builds
 * the service details, addresses and coordinates through the companion helpers. It also resolves
 * airports by code and parses dates through the injected parser. Helpers that find a required
 * value missing throw IllegalArgumentException, and the catch in toBookedCarService turns that,
 * like any other exception, into null.
 */
package app.trip.convert

import booking.carrental.CarServiceResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedCarServiceEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarServiceEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import javax.inject.Inject

class CarServiceBookingMapper @Inject constructor(private val dateTimeParser: DateTimeParser) {
    /**
     * startDate and endDate are passed to parseOptionalDateTime unchanged. dateTimeStart and
     * dateTimeEnd must exist and go through parseRequiredDateTime, so a parse failure there also
     * yields null.
     */
    fun toBookedCarService(
        tripModel: CarServiceResponse,
        timelineItemId: String,
        tripId: String?,
        indexMe: Int,
        sizeMe: Int,
        startDate: String?,
        endDate: String?
    ): BookedCarServiceEnterpriseModel? {
        return try {
            val id = tripModel.id ?: throw IllegalArgumentException("id cant be null")
            val data = tripModel.data ?: throw IllegalArgumentException("data cant be null")
            val dateTimeStart =
                tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart cant be null")
            val dateTimeEnd = tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd cant be null")
            val isRemovable = tripModel.isRemovable ?: throw IllegalArgumentException("isRemovable can't be null")
            // Built before the airport lookup, so a missing carrier name aborts early. The
            // coordinate helpers called later inside the constructor call can still abort the
            // conversion.
            val carService = toCarService(tripModel)
            val airports = data.airports
            val pickupAirport = findAirport(data.pickUpAirportCode, airports)
            val dropOffAirport = findAirport(data.dropOffAirportCode, airports)
            val startDateOriginal = dateTimeParser.parseOptionalDateTime(startDate)
            val endDateOriginal = dateTimeParser.parseOptionalDateTime(endDate)

            // The arguments are positional and must follow the constructor order. The end address
            // sits with the start coordinate and pickup airport, and the start address with the
            // end coordinate and drop-off airport.
            BookedCarServiceEnterpriseModel(
                id,
                timelineItemId,
                tripId,
                indexMe,
                sizeMe,
                startDateOriginal,
                endDateOriginal,
                carService,
                dateTimeParser.parseRequiredDateTime(dateTimeStart),
                dateTimeParser.parseRequiredDateTime(dateTimeEnd),
                tripModel.bookingId,
                data.bookingReference,
                data.confirmationNumber,
                isRemovable,
                toEndAddress(tripModel),
                toStartCoordinate(tripModel),
                pickupAirport?.name,
                pickupAirport?.iataCode,
                toStartAddress(tripModel),
                toEndCoordinate(tripModel),
                dropOffAirport?.name,
                dropOffAirport?.iataCode
            )
        } catch (e: Exception) {
            // Every failure becomes null without logging, so callers cannot tell which field was
            // missing.
            null
        }
    }

    companion object {
        /**
         * Returns the airport whose IATA code equals [iataCode], or null when
         * there is no such airport or it has no code or name.
         */
        private fun findAirport(
            iataCode: String?,
            airports: List<CarServiceResponse.Data.Airport?>?
        ): AirportEnterpriseModel? {
            // A null code returns null at once, whatever the list holds.
            if (iataCode == null) {
                return null
            }

            if (airports != null) {
                // Only the first entry whose code is exactly equal, including case, is considered.
                // If that entry has no name, the result is null even when a later entry with the
                // same code has one.
                val airportMatch = airports.firstOrNull { it?.iataCode.equals(iataCode, ignoreCase = false) }
                if (airportMatch?.iataCode != null && airportMatch.name != null) {
                    return AirportEnterpriseModel(
                        airportMatch.iataCode,
                        airportMatch.icaoCode,
                        airportMatch.name,
                        airportMatch.city,
                        airportMatch.countryCode
                    )
                }
            }

            return null
        }

        /**
         * Only the carrier name is required. Phone number, description, car information and
         * reference pass through as they are, nulls included.
         */
        internal fun toCarService(response: CarServiceResponse): CarServiceEnterpriseModel {
            val data = response.data ?: throw IllegalArgumentException("data cant be null")
            val carrierName =
                data.carrierName ?: throw IllegalArgumentException("data.carrierName cant be null")

            return CarServiceEnterpriseModel(
                carrierName,
                data.contactPhoneNumber,
                data.description,
                data.carInformation,
                data.reference
            )
        }

        internal fun toStartAddress(response: CarServiceResponse): AddressEnterpriseModel? {
            val data = response.data ?: return null
            val line1 = data.dropOffLocationAddressLine1 ?: return null
            val city = data.dropOffLocationCity ?: return null
            val country = data.dropOffLocationCountry ?: return null

            return AddressEnterpriseModel(
                addressLine1 = line1,
                city = city,
                country = country,
                addressLine2 = data.dropOffLocationAddressLine2,
                postalCode = data.dropOffLocationPostalCode
            )
        }

        internal fun toStartCoordinate(response: CarServiceResponse): CoordinateEnterpriseModel {
            val latitude = response.startLocation?.latitude?.toDouble()
                ?: throw IllegalArgumentException("latitude cant be null")
            val longitude = response.startLocation?.longitude?.toDouble()
                ?: throw IllegalArgumentException("longitude cant be null")
            return CoordinateEnterpriseModel(latitude, longitude)
        }

        /**
         * Applies the same rules as toStartCoordinate to the end location.
         */
        internal fun toEndCoordinate(response: CarServiceResponse): CoordinateEnterpriseModel {
            val latitude = response.endLocation?.latitude?.toDouble()
                ?: throw IllegalArgumentException("latitude cant be null")
            val longitude = response.endLocation?.longitude?.toDouble()
                ?: throw IllegalArgumentException("longitude cant be null")
            return CoordinateEnterpriseModel(latitude, longitude)
        }

        /**
         * Reads the data's pickUp location fields, with the same null rules as toStartAddress.
         */
        internal fun toEndAddress(response: CarServiceResponse): AddressEnterpriseModel? {
            val data = response.data ?: return null
            val line1 = data.pickUpLocationAddressLine1 ?: return null
            val city = data.pickUpLocationCity ?: return null
            val country = data.pickUpLocationCountry ?: return null

            return AddressEnterpriseModel(
                addressLine1 = line1,
                city = city,
                country = country,
                addressLine2 = data.pickUpLocationAddressLine2,
                postalCode = data.pickUpLocationPostalCode
            )
        }

    }
}
