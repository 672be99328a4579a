/*
 * Maps a booked-hotel HotelResponse into a BookedHotelEnterpriseModel. toBookedHotel checks the
 * required fields, parses the stay dates through dateParser, builds the hotel with toHotelModel
 * and the booking amenities with toAmenitiesModel, maps loyalty memberships through itemMapper and
 * turns rates into dated entries. Amenities are split by the isNegotiated flag: those not
 * negotiated go on the hotel, the negotiated ones on the booking. Any exception thrown during the
 * mapping is caught, so a bad response yields null instead of an error.
 */
package app.trip.convert

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.HotelEnterpriseModel
import app.loyalty5.LoyaltyProgramMembershipResponse
import booking.carrental.HotelResponse
import loyalty.membership.mapping.LoyaltyProgramMembershipMapper
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import javax.inject.Inject

/**
 * dateParser and itemMapper are used by toBookedHotel; the companion functions need no instance.
 */
class TripHotelMapper @Inject constructor(
    private val dateParser: DateTimeParser,
    private val dateValidator: DefaultFactory,
    private val itemMapper: LoyaltyProgramMembershipMapper
) {

    companion object {
        fun toHotelModel(
            hotelData: HotelResponse.Data,
            startLocation: HotelResponse.StartLocation?
        ): HotelEnterpriseModel {
            // The companion functions do not catch: a missing name or location throws
            // IllegalArgumentException out of toHotelModel, which toBookedHotel then turns into
            // null.
            val name = requireNotNull(hotelData.name) { "name can't be null" }

            // An address is built whenever addressLine1 is set, even if city, country or the other
            // parts are null; the hotel name is reused as the address name.
            val address = hotelData.addressLine1?.let {
                AddressEnterpriseModel(
                    addressLine1 = hotelData.addressLine1,
                    city = hotelData.city,
                    country = hotelData.country,
                    countryCode = hotelData.countryCode,
                    stateCode = hotelData.stateCode,
                    name = hotelData.name,
                    addressLine2 = hotelData.addressLine2,
                    postalCode = hotelData.postalCode
                )
            }

            // The location is checked after the address is built, so a null startLocation or
            // coordinate fails the whole hotel even when all data fields are present.
            val location = requireNotNull(startLocation) { "startLocation can't be null" }
            val latitude = requireNotNull(location.latitude) { "latitude can't be null" }
            val longitude = requireNotNull(location.longitude) { "longitude can't be null" }

            val coordinates =
                CoordinateEnterpriseModel(
                    latitude = latitude.toDouble(),
                    longitude = longitude.toDouble()
                )

            val description = hotelData.description
            val rating = hotelData.stars
            // Links are picked by an exact, case-sensitive key match; the first entry keyed
            // "Twitter" or "Facebook" wins, and null entries are passed over because their key
            // compares as null.
            val twitter =
                hotelData.socialMediaLinks?.find { it?.key == "Twitter" }?.link
            val facebook =
                hotelData.socialMediaLinks?.find { it?.key == "Facebook" }?.link
            val phone = hotelData.phoneNumber
            val website = hotelData.website
            val email = hotelData.mail
            val externalId = hotelData.itemId
            val isPreferred = hotelData.isPreferred

            // Only the amenities that are not negotiated belong to the hotel itself
            val amenities =
                hotelData.amenities?.let { amenity ->
                    if (amenity.heading == null || amenity.body == null || amenity.content.isNullOrEmpty()) {
                        // A group without heading, body or any content yields no amenities at all.
                        null
                    } else {
                        // Entries with isNegotiated true are dropped and any entry lacking heading
                        // or body is skipped; if nothing remains, takeIf returns null, so the
                        // hotel never carries an empty amenity list. Example: three entries, one
                        // negotiated and one with no body, leave one amenity.
                        AmenitiesEnterpriseModel(
                            amenity.heading,
                            amenity.body,
                            amenity.content
                                .filter { it?.isNegotiated != true }
                                .mapNotNull { content ->
                                    if (content == null || content.heading == null || content.body == null) {
                                        null
                                    } else {
                                        AmenitiesEnterpriseModel.AmenityEnterpriseModel(
                                            content.heading,
                                            content.body,
                                            content.iconColor,
                                            content.iconCharacter,
                                            content.iconLink
                                        )
                                    }
                                }
                        ).takeIf { it.amenities.isNotEmpty() }
                    }
                }

            // Every carbon field must be present: return@let null leaves the let at the first
            // missing value, so a partly filled carbonEmission becomes null rather than a model
            // with gaps.
            val carbonEmission =
                hotelData.carbonEmission?.let { carbonEmission ->
                    CarbonEmissionEnterpriseModel(
                        tonnes = carbonEmission.tonnes?.toDouble()
                            ?: return@let null,
                        homesPowered = carbonEmission.homesPowered?.toDouble()
                            ?: return@let null,
                        treesPlanted = carbonEmission.treesPlanted?.toDouble()
                            ?: return@let null,
                        plasticBags = carbonEmission.plasticBags?.toDouble()
                            ?: return@let null,
                        url = carbonEmission.url ?: return@let null
                    )
                }

            // Only the id and category of cylafen and the city id of topDestinationData are kept,
            // each null when its parent object is null.
            val cylafen = hotelData.cylafen
            val topDestinationData = hotelData.topDestinationData

            // images is always empty here, and placeId is passed straight through.
            return HotelEnterpriseModel(
                name = name,
                address = address,
                coordinates = coordinates,
                description = description,
                rating = rating,
                twitter = twitter,
                facebook = facebook,
                phone = phone,
                website = website,
                email = email,
                externalId = externalId,
                images = emptyList(),
                isPreferred = isPreferred,
                amenities = amenities,
                carbonEmissions = carbonEmission,
                placeId = hotelData.placeId,
                cylafenId = cylafen?.id,
                cylafenCategory = cylafen?.category,
                topDestinationCityId = topDestinationData?.topDestinationCityId
            )
        }

        // Only the negotiated amenities belong to the booking
        fun toAmenitiesModel(amenities: HotelResponse.Data.Amenities?): AmenitiesEnterpriseModel? =
            amenities?.let { amenity ->
                if (amenity.heading == null || amenity.body == null || amenity.content.isNullOrEmpty()) {
                    null
                } else {
                    // The mirror of the hotel filter: only entries whose isNegotiated is exactly
                    // true are kept, so a null or false flag sends an entry to the hotel instead.
                    // With no valid negotiated entry the result is null.
                    AmenitiesEnterpriseModel(
                        amenity.heading,
                        amenity.body,
                        amenity.content
                            .filter { it?.isNegotiated == true }
                            .mapNotNull { content ->
                                if (content == null || content.heading == null || content.body == null) {
                                    null
                                } else {
                                    AmenitiesEnterpriseModel.AmenityEnterpriseModel(
                                        content.heading,
                                        content.body,
                                        content.iconColor,
                                        content.iconCharacter,
                                        content.iconLink
                                    )
                                }
                            }
                    ).takeIf { it.amenities.isNotEmpty() }
                }
            }
    }

    /**
     * tripEventIndex and tripEventTotal are stored unchanged as indexOrder and totalEvents, and
     * timelineItemId and tripId as given.
     */
    fun toBookedHotel(
        tripModel: HotelResponse,
        timelineItemId: String,
        tripId: String?,
        tripEventIndex: Int,
        tripEventTotal: Int,
        originalDateTimeStart: String?,
        originalDateTimeEnd: String?
    ): BookedHotelEnterpriseModel? =
        try {
            // Id, both date strings, data and isRemovable must all be present; a missing one
            // throws inside the try and the whole booking becomes null.
            val id = requireNotNull(tripModel.id) { "id can't be null" }
            val dateTimeStart =
                requireNotNull(tripModel.dateTimeStart) { "dateTimeStart can't be null" }
            val dateTimeEnd =
                requireNotNull(tripModel.dateTimeEnd) { "dateTimeEnd can't be null" }
            val data = requireNotNull(tripModel.data) { "data can't be null" }
            val canCancel = requireNotNull(tripModel.isRemovable) { "isRemovable can't be null" }

            // Start and end go through the required parser, while the original dates use the
            // optional one because the caller may pass null for them.
            val startDateTime = dateParser.parseRequiredDateTime(dateString = dateTimeStart)
            val endDateTime = dateParser.parseRequiredDateTime(dateString = dateTimeEnd)
            val originalStartDateTime =
                dateParser.parseOptionalDateTime(dateString = originalDateTimeStart)
            val originalEndDateTime =
                dateParser.parseOptionalDateTime(dateString = originalDateTimeEnd)

            // toHotelModel runs inside the try, so a hotel without a name or coordinates makes the
            // booking null too. hasUserReviewed defaults to false when no review is given, and
            // hotelRoomDetails is always null.
            BookedHotelEnterpriseModel(
                id = id,
                timelineId = timelineItemId,
                tripId = tripId,
                indexOrder = tripEventIndex,
                totalEvents = tripEventTotal,
                originalStartDateTime = originalStartDateTime,
                originalEndDateTime = originalEndDateTime,
                hotel = toHotelModel(data, tripModel.startLocation),
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                bookingId = tripModel.bookingId,
                bookingReference = data.bookingReference,
                referenceNumber = data.reference,
                hasUserReviewed = data.review?.hasReview ?: false,
                amenities = toAmenitiesModel(data.amenities),
                hotelRoomDetails = null,
                canBeRemoved = canCancel,
                loyaltyProgramMemberships = data.loyaltyProgramMemberships.let { memberships ->
                    if (memberships.isNullOrEmpty()) {
                        // Null or empty memberships give an empty list without calling itemMapper;
                        // otherwise the list is wrapped in a LoyaltyProgramMembershipResponse for
                        // mapping.
                        emptyList()
                    } else {
                        itemMapper.map(LoyaltyProgramMembershipResponse(memberships))
                    }
                },
                rates = data.rates.toRates(endDateTime)
            )
        } catch (e: Exception) {
            // Any Exception, including one thrown by dateParser or itemMapper, ends here, so
            // callers see only null and not the cause.
            null
        }

    // A rate without a parsable end date lasts until the end of the stay
    private fun List<HotelResponse.Rate>?.toRates(tripEndDate: DateTime) =
        if (this == null || isNullOrEmpty()) {
            // A null or empty rate list maps to an empty list, never null.
            emptyList()
        } else {
            // Each date is parsed as a yyyy-MM-dd local date and moved to the start of that day in
            // Joda's default time zone; any parse failure, including a null string, is caught and
            // becomes null.
            mapNotNull { rate ->
                val startDate = (
                    try {
                        LocalDate.parse(rate.startDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
                    } catch (e: Exception) {
                        null
                    }
                )?.toDateTimeAtStartOfDay()

                // The end date falls back to the stay end both when it is missing and when it
                // fails to parse, so a rate whose end reads "soon" ends at tripEndDate.
                val endDate = if (rate.endDate == null) {
                    tripEndDate
                } else {
                    (
                        try {
                            LocalDate.parse(rate.endDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
                        } catch (e: Exception) {
                            null
                        }
                    )?.toDateTimeAtStartOfDay() ?: tripEndDate
                }

                // A rate whose start date is missing or unparsable is dropped by mapNotNull rather
                // than given a default.
                if (startDate == null) {
                    null
                } else {
                    // rate and currencyCode are passed through unchecked.
                    BookedHotelEnterpriseModel.Rate(
                        startDate = startDate,
                        endDate = endDate,
                        rate = rate.rate,
                        currencyCode = rate.currencyCode
                    )
                }
            }
        }

}
