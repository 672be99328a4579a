/*
 * Builds a HotelDetailsPresentationModel from either a trip item hotel or a hotel view model,
 * converting nested values and formatting each rate's date range and price for a locale. The
 * trip-item overload hands nested values to the injected mappers, while the view-model overload
 * uses static mappers and builds nested models in place. Both read the locale through
 * hotelRateMapper.resourcesProvider, so field injection must finish before either map is called,
 * and the positional arguments must keep the constructor's parameter order.
 */
package booking.mapper

import app.extensions.FormatHelper
import app.mapper.CoordinateMapper
import app.mapper.ResourceHolder
import app.mapper.RouteMapper
import app.mapper.TravelerMapper
import app.mapper.TripMapper
import app.flight.model.CarbonEmissionPresentationModel
import app.trip.items.TripItemHotelModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.details.hotel.model.HotelDetailsViewModel
import hotel.BookingSource
import hotel.HotelDetailsPresentationModel
import hotel.HotelRatePresentationModel
import hotel.amenities.AmenitiesMapper
import javax.inject.Inject

class HotelBookingMapper @Inject constructor() {

    /**
     * Each lateinit field is set by injection after construction; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var coordinateMapper: CoordinateMapper
    @Inject
    internal lateinit var addressMapper: TripMapper
    /**
     * Used for both negotiated benefits and amenities in the trip-item overload.
     */
    @Inject
    internal lateinit var amenitiesMapper: RouteMapper
    @Inject
    internal lateinit var carbonEmissionMapper: TravelerMapper
    /**
     * Only its resourcesProvider is read, as the receiver that supplies locale when rates are
     * formatted in both overloads.
     */
    @Inject
    internal lateinit var hotelRateMapper: ResourceHolder

    /**
     * startCoordinate is forced with !!, so a hotel without one throws NullPointerException; the
     * other optional nested values go through let and stay null when absent instead of reaching a
     * mapper.
     */
    fun map(applicationModel: TripItemHotelModel): HotelDetailsPresentationModel {
        return HotelDetailsPresentationModel(
                applicationModel.tripItemId,
                applicationModel.timelineItemId,
                applicationModel.startDateTime,
                applicationModel.endDateTime,
                coordinateMapper.toPresentation(applicationModel.startCoordinate!!),
                applicationModel.name,
                applicationModel.address?.let { addressMapper.toPresentation(it) },
                applicationModel.descriptionText,
                applicationModel.stars,
                applicationModel.phone,
                applicationModel.website,
                applicationModel.email,
                applicationModel.bookingReference,
                applicationModel.hotelReference,
                applicationModel.isPreferred,
                applicationModel.photoUrls,
                applicationModel.placeId,
                applicationModel.itemId,
                applicationModel.cylafenId,
                applicationModel.cylafenCategory,
                applicationModel.negotiatedBenefits?.let { amenitiesMapper.map(it) },
                applicationModel.amenities?.let { amenitiesMapper.map(it) },
                applicationModel.carbonEmission?.let { carbonEmissionMapper.map(it) },
                applicationModel.topDestinationCityId,
                applicationModel.isReviewed,
                applicationModel.bookingSource?.let {
                    // The when is the let's result, so it must be exhaustive: a new
                    // TripItemHotelModel.BookingSource constant stops this from compiling until it
                    // is mapped here.
                    when (it) {
                        TripItemHotelModel.BookingSource.BookingDotCom ->
                            BookingSource.BookingDotCom
                    }
                },
                applicationModel.loyaltyProgramMemberships,
                applicationModel.rates.map {
                    // run makes resourcesProvider the receiver so locale comes from it; rates keep
                    // their order, and an empty list gives an empty list.
                    hotelRateMapper.resourcesProvider.run {
                        HotelRatePresentationModel(
                                FormatHelper.formatDateRange(
                                        it.startDate,
                                        it.endDate,
                                        locale
                                ),
                                FormatHelper.formatPrice(
                                        it.rate,
                                        it.currencyCode,
                                        locale
                                )
                        )
                    }
                })
    }

    /**
     * The same from a hotel handed over whole as its view model (the destination link's, which is no
     * trip item); a view model carries no negotiated benefits nor booking source.
     */
    fun map(viewModel: HotelDetailsViewModel): HotelDetailsPresentationModel = with(viewModel) {
        // Unlike the trip-item overload, startCoordinate and address go to static mappers with no
        // null check here, and carbon emission and memberships are rebuilt field by field.
        HotelDetailsPresentationModel(
            tripItemId, timelineItemId, startDateTime, endDateTime,
            mobileui.mapper.CoordinateMapper.toPresentationModel(startCoordinate), name,
            mobileui.mapper.AddressMapper.toPresentationModel(address), descriptionText, stars, phone, website, email,
            bookingReference, hotelReference, isPreferred, photoUrls, placeId, itemId, cylafenId, cylafenCategory,
            null, amenities?.let { AmenitiesMapper().toDomain(it) },
            carbonEmission?.let { CarbonEmissionPresentationModel(it.tonnes, it.homesPowered, it.treesPlanted, it.plasticBags, it.url) },
            topDestinationCityId, isReviewed, null,
            loyaltyProgramMemberships.map {
                // Each membership is copied into the enterprise model in the same order; an empty
                // list yields an empty list.
                LoyaltyProgramMembershipModel(it.id, it.loyaltyProgramId, it.loyaltyProgramName, it.loyaltyProgramCompany,
                    it.membershipNumber, it.category, it.logoUrl)
            },
            rates.map {
                // Same rate formatting as the trip-item overload; change both together to keep
                // their output alike.
                hotelRateMapper.resourcesProvider.run {
                    HotelRatePresentationModel(FormatHelper.formatDateRange(it.startDate, it.endDate, locale),
                        FormatHelper.formatPrice(it.rate, it.currencyCode, locale))
                }
            })
    }
}
