/*
 * Turns a booked-hotel enterprise record into the app's TripItemHotelModel trip item.
 * Booking-level values such as ids, dates, references and review state come from the record
 * itself, while place details come from its nested hotel. Nested parts that need conversion go
 * through the four injected mappers.
 */
package app.travel.mapper

import app.mapper2.AddressMapper
import app.mapper2.AmenitiesMapper
import app.mapper2.CarbonEmissionMapper
import app.mapper2.CoordinateMapper
import app.trip.items.TripItemHotelModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import javax.inject.Inject

/**
 * Constructor injection means all four mappers are present as soon as the object exists, with no
 * setup step before toBookedHotel.
 */
class BookedHotelMapper @Inject constructor(
    private val coordinateMapper: CoordinateMapper,
    private val addressMapper: AddressMapper,
    private val amenitiesMapper: AmenitiesMapper,
    private val carbonMapper: CarbonEmissionMapper
) {
    /**
     * Start and end coordinate both come from the same hotel coordinate, so the item begins and
     * ends at one point. Address, negotiated benefits, amenities, carbon emission and booking
     * source stay null when absent, because each mapper runs only inside ?.let. Negotiated
     * benefits and amenities share amenitiesMapper. Photos, loyalty memberships and rates are
     * passed on without mapping.
     */
    fun toBookedHotel(enterpriseModel: BookedHotelEnterpriseModel): TripItemHotelModel {
        return TripItemHotelModel(
                tripItemId = enterpriseModel.tripItemId,
                timelineItemId = enterpriseModel.timelineItemId,
                tripId = enterpriseModel.tripId,
                dayId = enterpriseModel.dayId,
                index = enterpriseModel.index,
                visibleFrom = enterpriseModel.visibleFrom,
                visibleTo = enterpriseModel.visibleTo,
                checkInDate = enterpriseModel.checkInDate,
                checkOutDate = enterpriseModel.checkOutDate,
                startCoordinate = coordinateMapper.toAppModel(enterpriseModel.hotel.coordinateModel),
                endCoordinate = coordinateMapper.toAppModel(enterpriseModel.hotel.coordinateModel),
                isRemovable = enterpriseModel.isRemovable,
                name = enterpriseModel.hotel.name,
                address = enterpriseModel.hotel.address?.let { addressMapper.toAppModel(it) },
                description = enterpriseModel.hotel.descriptionText,
                stars = enterpriseModel.hotel.stars,
                twitterHandle = enterpriseModel.hotel.twitter,
                facebook = enterpriseModel.hotel.facebook,
                phoneNumber = enterpriseModel.hotel.phone,
                website = enterpriseModel.hotel.website,
                email = enterpriseModel.hotel.email,
                bookingReference = enterpriseModel.bookingReference,
                hotelReference = enterpriseModel.hotelReference,
                photos = enterpriseModel.hotel.photos,
                hotelId = enterpriseModel.hotel.itemId,
                placeId = enterpriseModel.hotel.placeId,
                isPreferred = enterpriseModel.hotel.isPreferred,
                cylafenId = enterpriseModel.hotel.cylafenId,
                cylafenCategory = enterpriseModel.hotel.cylafenCategory,
                negotiatedBenefits = enterpriseModel.negotiatedBenefits?.let { amenitiesMapper.toAppModel(it) },
                amenities = enterpriseModel.hotel.amenities?.let { amenitiesMapper.toAppModel(it) },
                carbonEmission = enterpriseModel.hotel.carbonEmission?.let { carbonMapper.toAppModel(it) },
                topDestinationCityId = enterpriseModel.hotel.topDestinationCityId,
                isReviewed = enterpriseModel.isReviewed,
                bookingSource = enterpriseModel.bookingSource?.let {
                    // This when yields a value and has no else branch, so it must cover every
                    // BookingSourceType case; a case added there stops compiling here until it
                    // gets a branch.
                    when (it) {
                        BookedHotelEnterpriseModel.BookingSourceType.BookingDotCom -> TripItemHotelModel.BookingSource.BookingDotCom
                    }
                },
                loyaltyProgramMemberships = enterpriseModel.loyaltyProgramMemberships,
                rates = enterpriseModel.rates
        )
    }
}
