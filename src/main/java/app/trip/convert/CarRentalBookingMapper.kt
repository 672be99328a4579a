/*
 * Turns a car rental entry from a trip response into a booked car rental model, or returns null
 * when the entry cannot be converted. toBookedCarRental first checks the required fields. It then
 * uses the companion helpers to look up the pickup and drop-off airports and to build the rental
 * details and the two addresses. Dates are parsed through the injected parser, and loyalty
 * memberships go through the injected mapper. Any exception on this path, whether from a missing
 * field, the parser or a mapper, is caught and makes the whole result null, so callers never get a
 * partial model.
 */
package app.trip.convert

import app.loyalty5.LoyaltyProgramMembershipResponse
import booking.carrental.CarRentalResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedCarRentalEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarRentalEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import loyalty.membership.mapping.LoyaltyProgramMembershipMapper
import javax.inject.Inject

class CarRentalBookingMapper @Inject constructor(
    private val dateTimeParser: DateTimeParser,
    private val listMapper: LoyaltyProgramMembershipMapper
) {
    /**
     * Returns null rather than throwing, because each missing required field raises
     * IllegalArgumentException and the catch below swallows it along with any other exception.
     * startDate and endDate go to parseOptionalDateTime unchanged, so how nulls are handled is up
     * to that parser. dateTimeStart and dateTimeEnd must be present before they reach
     * parseRequiredDateTime.
     */
    fun toBookedCarRental(
        tripModel: CarRentalResponse,
        timelineItemId: String,
        tripId: String?,
        indexMe: Int,
        sizeMe: Int,
        startDate: String?,
        endDate: String?
    ): BookedCarRentalEnterpriseModel? {
        return try {
            val id = tripModel.id ?: throw IllegalArgumentException("id can't be null")
            val data = tripModel.data ?: throw IllegalArgumentException("data can't be null")
            val dateTimeStart =
                tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
            val dateTimeEnd = tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")
            val startLatitude =
                tripModel.startLocation?.latitude?.toDouble() ?: throw IllegalArgumentException("startLocation latitude can't be null")
            val startLongitude =
                tripModel.startLocation?.longitude?.toDouble() ?: throw IllegalArgumentException("startLocation longitude can't be null")
            val endLatitude =
                tripModel.endLocation?.latitude?.toDouble() ?: throw IllegalArgumentException("endLocation latitude can't be null")
            val endLongitude =
                tripModel.endLocation?.longitude?.toDouble() ?: throw IllegalArgumentException("endLocation longitude can't be null")
            val isRemovable = tripModel.isRemovable ?: throw IllegalArgumentException("isRemovable can't be null")
            // Airports are resolved by code from the data's own airport list. An unknown or
            // incomplete airport leaves the matching name and code arguments null instead of
            // failing.
            val airports = data.airports
            val pickUpAirport = findAirport(data.pickUpAirportCode, airports)
            val dropOffAirport = findAirport(data.dropOffAirportCode, airports)
            val originalDateTimeStart = dateTimeParser.parseOptionalDateTime(startDate)
            val originalDateTimeEnd = dateTimeParser.parseOptionalDateTime(endDate)
            // The arguments are positional, so their order must match the
            // BookedCarRentalEnterpriseModel constructor. The pickup airport is grouped with
            // toDropoffAddress and the start coordinate, and the drop-off airport with
            // toPickupAddress and the end coordinate.
            BookedCarRentalEnterpriseModel(
                id,
                timelineItemId,
                tripId,
                indexMe,
                sizeMe,
                originalDateTimeStart,
                originalDateTimeEnd,
                toCarRental(tripModel),
                dateTimeParser.parseRequiredDateTime(dateTimeStart),
                dateTimeParser.parseRequiredDateTime(dateTimeEnd),
                null,
                tripModel.bookingId,
                data.bookingReference,
                data.confirmationNumber,
                isRemovable,
                pickUpAirport?.name,
                pickUpAirport?.iataCode,
                toDropoffAddress(tripModel),
                CoordinateEnterpriseModel(startLatitude, startLongitude),
                dropOffAirport?.name,
                dropOffAirport?.iataCode,
                toPickupAddress(tripModel),
                CoordinateEnterpriseModel(endLatitude, endLongitude),
                data.loyaltyProgramMemberships.let { loyaltyProgramMembershipResponse ->
                    if (loyaltyProgramMembershipResponse.isNullOrEmpty()) {
                        // A null or empty membership list gives an empty list, so the mapper is
                        // only called with at least one membership.
                        emptyList()
                    } else {
                        listMapper.map(
                            LoyaltyProgramMembershipResponse(loyaltyProgramMembershipResponse)
                        )
                    }
                }
            )
        } catch (ex: Exception) {
            // Every exception ends here without logging, so callers cannot tell which field or
            // step failed.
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
            airports: List<CarRentalResponse.Data.Airport?>?
        ): AirportEnterpriseModel? {
            // Without a code there is nothing to match, so null is returned even when the list
            // holds airports.
            if (iataCode == null) {
                return null
            }

            if (airports != null) {
                // The match is exact and case sensitive, null entries never match, and only the
                // first match is checked. For example, if the list holds an LHR entry without a
                // name followed by a named LHR entry, the result is null because the second entry
                // is never reached.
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
         * Throws when data or carVendorName is missing, and toBookedCarRental relies on its own
         * catch to handle that.
         */
        internal fun toCarRental(response: CarRentalResponse): CarRentalEnterpriseModel {
            val data = response.data ?: throw IllegalArgumentException("data can't be null")
            val carVendorName = data.carVendorName
                ?: throw IllegalArgumentException("carVendorName can't be null")
            val carbonEmissionResponse = data.carbonEmission
            val tonnes = carbonEmissionResponse?.tonnes
            val homesPoweredQuantity = carbonEmissionResponse?.homesPowered
            val treesPlanted = carbonEmissionResponse?.treesPlanted
            val reusablePlasticBagCount = carbonEmissionResponse?.plasticBags
            val url = carbonEmissionResponse?.url
            // Carbon emission is all or nothing: if any of the five values is null, the model gets
            // no emission instead of a partial one.
            val carbonEmission = if (tonnes != null && homesPoweredQuantity != null
                && treesPlanted != null && reusablePlasticBagCount != null && url != null) {
                CarbonEmissionEnterpriseModel(
                    tonnes.toDouble(),
                    homesPoweredQuantity.toDouble(),
                    treesPlanted.toDouble(),
                    reusablePlasticBagCount.toDouble(),
                    url
                )
            } else {
                null
            }
            // When no drop-off vendor name is given, the car vendor name is reused in its place.
            return CarRentalEnterpriseModel(
                carVendorName,
                data.dropOffVendorName ?: carVendorName,
                data.carType,
                data.carVendorCode,
                data.description,
                carbonEmission
            )
        }


        internal fun toPickupAddress(response: CarRentalResponse): AddressEnterpriseModel? {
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

        /**
         * Reads the data's pickUp location fields, with the same null rules as toPickupAddress.
         */
        internal fun toDropoffAddress(response: CarRentalResponse): AddressEnterpriseModel? {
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
