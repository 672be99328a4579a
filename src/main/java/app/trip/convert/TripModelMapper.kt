/*
 * Converts a flight trip item response into enterprise models. toBookedFlight adds timeline
 * position, booking, airline link and loyalty data, and builds the flight itself through
 * toFlightModel. toFlightModel throws IllegalArgumentException whenever a required field is
 * missing, and toBookedFlight catches any exception and returns null, so one missing required
 * value drops the whole booked flight. Airline and airport details come from lists embedded in the
 * same response, found by exact IATA code, and status strings map onto a fixed enum. Date strings
 * go through the injected DateTimeParser, and loyalty memberships go through the injected mapper.
 */
package app.trip.convert

import app.loyalty5.LoyaltyProgramMembershipResponse
import booking.carrental.FlightResponse
import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import loyalty.membership.mapping.LoyaltyProgramMembershipMapper
import org.joda.time.Duration
import javax.inject.Inject

/**
 * Converter for trip models DTOs to correspondent the data models.
 */
class TripModelMapper @Inject constructor(
    private val dateParser: DateTimeParser,
    private val listMapper: LoyaltyProgramMembershipMapper
) {
    /**
     * Returns null instead of throwing when id or isRemovable is null, when toFlightModel rejects
     * the response, or when the parser or loyalty mapper throws. segmentIndex and segmentCount are
     * stored unchanged as timelineIndex and totalInTimeline, and the two original date strings are
     * optional here.
     */
    fun toBookedFlight(
        tripModel: FlightResponse,
        timelineItemId: String,
        tripItemId: String?,
        segmentIndex: Int,
        segmentCount: Int,
        originalDateTimeStart: String?,
        originalDateTimeEnd: String?
    ): BookedFlightEnterpriseModel? = try {
        // The airline is looked up three times with the same code, and each lookup builds a fresh
        // model and parses its dates again; an unknown code leaves url, from and to all null.
        // layoverDuration is read as seconds, so 5400 becomes a 90 minute Duration.
        BookedFlightEnterpriseModel(
            externalId = tripModel.id ?: throw IllegalArgumentException("id can't be null"),
            timelineItemId = timelineItemId,
            id = tripItemId,
            timelineIndex = segmentIndex,
            totalInTimeline = segmentCount,
            originalDateTimeStart = dateParser.parseOptionalDateTime(originalDateTimeStart),
            originalDateTimeEnd = dateParser.parseOptionalDateTime(originalDateTimeEnd),
            flight = toFlightModel(tripModel),
            bookingId = tripModel.bookingId,
            reference = tripModel.data?.reference,
            bookingReference = tripModel.data?.bookingReference,
            eticketNumber = tripModel.data?.eticket?.number,
            seatNumber = tripModel.data?.seat?.number,
            seatStatusCode = tripModel.data?.seat?.statusCode,
            isMonitored = tripModel.data?.isMonitored,
            layoverDuration = tripModel.data?.layoverDuration?.let { Duration.standardSeconds(it.toLong()) },
            tripKitState = null,
            hasConnection = tripModel.data?.hasConnection,
            isConnection = tripModel.data?.isConnection,
            isRemovable = tripModel.isRemovable ?: throw IllegalArgumentException("isRemovable can't be null"),
            bookingCode = tripModel.data?.bookingIndicator?.code,
            bookingName = tripModel.data?.bookingIndicator?.name,
            traveledAirlineUrl = tripModel.data.findAirline(tripModel.data?.airlineCode)?.url,
            traveledAirlineFrom = tripModel.data.findAirline(tripModel.data?.airlineCode)?.availableFrom,
            traveledAirlineTo = tripModel.data.findAirline(tripModel.data?.airlineCode)?.availableTo,
            loyaltyProgramMemberships = tripModel.data?.loyaltyProgramMemberships?.let {
                // An empty list skips the mapper, and a null membership list also ends as an empty
                // list through the elvis below, so the field is never null.
                if (it.isEmpty()) { emptyList() }
                else { listMapper.map(LoyaltyProgramMembershipResponse(it)) }
            } ?: emptyList()
        )
    } catch (_: Exception) {
        // Every Exception is swallowed here, so callers get only null and never the message of the
        // failed check.
        null
    }

    /**
     * Public and throwing: a caller that uses it directly, outside toBookedFlight, must handle
     * IllegalArgumentException for any missing required field. Checks run in argument order, so
     * the first missing field decides the message.
     */
    fun toFlightModel(tripModel: FlightResponse): FlightEnterpriseModel {
        // Every flight-level value below is read from data, so a null data fails at once.
        val data = tripModel.data ?: throw IllegalArgumentException("data can't be null")
        // The current times are parsed first because duration is computed from them as arrival
        // minus departure, so 10:00 to 12:30 gives 2 h 30 min.
        val departureDateTime = dateParser.parseRequiredDateTime(
            dateString = tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
        )
        val arrivalDateTime = dateParser.parseRequiredDateTime(
            dateString = tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")
        )
        // These originals come from the response and are required, unlike the optional original
        // date parameters of toBookedFlight, which are separate values.
        val departureOriginalDateTime = dateParser.parseRequiredDateTime(
            dateString = tripModel.originalDateTimeStart ?: throw IllegalArgumentException("originalDateTimeStart can't be null")
        )
        val arrivalOriginalDateTime = dateParser.parseRequiredDateTime(
            dateString = tripModel.originalDateTimeEnd ?: throw IllegalArgumentException("originalDateTimeEnd can't be null")
        )
        // The operating airline falls back to the marketing airline code when operatingAirlineCode
        // is null. Amenities become null when content is null or empty, or when no non-null,
        // negotiated entry with a heading remains; entries without a heading are dropped rather
        // than failing.
        return FlightEnterpriseModel(
            departureDateTime = departureDateTime,
            departureOriginalDateTime = departureOriginalDateTime,
            arrivalDateTime = arrivalDateTime,
            arrivalOriginalDateTime = arrivalOriginalDateTime,
            originalDuration = Duration(departureOriginalDateTime, arrivalOriginalDateTime),
            duration = Duration(departureDateTime, arrivalDateTime),
            marketingAirline = data.findAirline(data.airlineCode)
                ?: throw IllegalArgumentException("marketingAirline can't be null"),
            marketingFlightNumber = data.flightNumber ?: throw IllegalArgumentException("flightNumber can't be null"),
            operatingAirline = data.findAirline(data.operatingAirlineCode ?: data.airlineCode)
                ?: throw IllegalArgumentException("operatingAirline can't be null"),
            operatingFlightNumber = data.operatingFlightNumber,
            departureCoordinate = CoordinateEnterpriseModel(
                latitude = tripModel.startLocation?.latitude?.toDouble() ?: throw IllegalArgumentException("startLocation?.latitude can't be null"),
                longitude = tripModel.startLocation?.longitude?.toDouble() ?: throw IllegalArgumentException("startLocation?.longitude can't be null")
            ),
            departureAirport = data.findAirport(data.departureAirportCode)
                ?: throw IllegalArgumentException("departureAirport can't be null"),
            boardingDateTime = dateParser.parseOptionalDateTime(dateString = data.boardingDateTime),
            terminalCounter = data.checkInCounter,
            terminalGate = data.departureGate,
            terminalName = data.departureTerminal,
            departureStatus = data.departureStatus?.toFlightStatus()
                ?: throw IllegalArgumentException("departureStatus can't be null"),
            arrivalCoordinate = CoordinateEnterpriseModel(
                latitude = tripModel.endLocation?.latitude?.toDouble() ?: throw IllegalArgumentException("endLocation?.latitude can't be null"),
                longitude = tripModel.endLocation?.longitude?.toDouble() ?: throw IllegalArgumentException("endLocation?.longitude can't be null")
            ),
            arrivalAirport = data.findAirport(data.arrivalAirportCode)
                ?: throw IllegalArgumentException("arrivalAirport can't be null"),
            arrivalTerminalGate = data.arrivalGate,
            arrivalTerminalName = data.arrivalTerminal,
            arrivalStatus = data.arrivalStatus?.toFlightStatus()
                ?: throw IllegalArgumentException("arrivalStatus can't be null"),
            baggageClaim = data.baggageClaim,
            amenities = data.amenities?.content?.takeIf(List<*>::isNotEmpty)?.let { content ->
                AmenitiesEnterpriseModel(
                    amenities = content.filterNotNull()
                        .filter { it.isNegotiated == true } // only negotiated should be used
                        .mapNotNull { amenity ->
                            amenity.heading?.let { heading ->
                                AmenitiesEnterpriseModel.AmenityEnterpriseModel(
                                    title = heading,
                                    body = amenity.body,
                                    iconColor = amenity.iconColor,
                                    iconCharacter = null,
                                    imageUrl = amenity.iconLink
                                )
                            }
                        }
                ).takeIf { it.amenities.isNotEmpty() }
            },
            destinationCityId = data.topDestinationData?.topDestinationCityId,
            emissionReductions = data.carbonEmission?.run {
                // All five figures must be present; if any is null, return@run ends the run block
                // with null, so emissionReductions becomes null instead of throwing.
                CarbonEmissionEnterpriseModel(
                    tonnes ?: return@run null,
                    homesPowered ?: return@run null,
                    treesPlanted ?: return@run null,
                    plasticBags ?: return@run null,
                    url ?: return@run null
                )
            },
            airlineCategory = data.cylafen?.category,
            airlineCode = data.cylafen?.marketingAirlineId
        )
    }

    /**
     * Defined as a member extension, not in the companion, because it needs dateParser for the
     * availability dates. It works on a nullable receiver, so a null Data simply yields null.
     */
    fun FlightResponse.Data?.findAirline(airlineCode: String?): AirlineEnterpriseModel? {
        // Without this guard, String?.equals would treat a null code as equal to a null iataCode.
        if (airlineCode == null) return null
        // Matching is case-sensitive, and only the first match counts. Null entries never match
        // because the code is non-null. If the matched entry lacks iataCode or name, the result is
        // null and later entries are not searched.
        return this?.airlines
            ?.firstOrNull { it?.iataCode.equals(airlineCode, ignoreCase = false) }
            ?.run { AirlineEnterpriseModel(
                iataCode = iataCode ?: return@run null,
                icaoCode = icaoCode,
                name = name ?: return@run null,
                url = url,
                availableFrom = dateParser.parseOptionalDateTime(availableFrom),
                availableTo = dateParser.parseOptionalDateTime(availableTo)
            ) }
    }

    /**
     * These helpers read no instance state, so they live in the companion object. They are still
     * usable as extensions inside the class.
     */
    companion object {
        /**
         * Uses the same lookup rules as findAirline: the first exact, case-sensitive IATA match,
         * and null when the code, the receiver or the entry's iataCode or name is missing. No
         * dates are parsed here.
         */
        fun FlightResponse.Data?.findAirport(airportCode: String?): AirportEnterpriseModel? {
            if (airportCode == null) return null
            return this
                ?.airports
                ?.firstOrNull { it?.iataCode.equals(airportCode, ignoreCase = false) }
                ?.run {
                    AirportEnterpriseModel(
                        iataCode = iataCode ?: return@run null,
                        icaoCode = icaoCode,
                        name = name ?: return@run null,
                        city = city,
                        countryCode = countryCode,
                    )
                }
        }

        /**
         * Matches exact, case-sensitive strings, and "delay" maps to Delayed. Any other value,
         * including "OnTime" with different casing, falls back to Scheduled. The result is never
         * null, so the status checks in toFlightModel only fail when the raw string is null.
         */
        fun String.toFlightStatus() = when(this) {
            "scheduled" -> FlightEnterpriseModel.Status.Scheduled
            "onTime" -> FlightEnterpriseModel.Status.OnTime
            "early" -> FlightEnterpriseModel.Status.Early
            "delay" -> FlightEnterpriseModel.Status.Delayed
            "cancelled" -> FlightEnterpriseModel.Status.Cancelled
            else -> FlightEnterpriseModel.Status.Scheduled
        }
    }
}
