/*
 * Gathers nine objects from app.stay and the segment and travel mode mappers into one injectable
 * holder, so a consumer can take all eleven through a single constructor parameter.
 */
package app.evvenex

import app.mapper.SegmentModeMapper
import app.mapper.TravelModeMapper
import app.stay.BookingRequest
import app.stay.ContactDetails
import app.stay.GuestDetails
import app.stay.PaymentDetails
import app.stay.PriceDetails
import app.stay.PrimaryGuestSelection
import app.stay.RoomDetails
import app.stay.SearchDetails
import app.stay.StayPositionResolver
import javax.inject.Inject

class EvveNexDependencies
/**
 * Each property is a public val that the injector supplies, and the class adds no behavior of its
 * own.
 */
@Inject constructor(
    val guestDetails: GuestDetails,
    val primaryGuestSelection: PrimaryGuestSelection,
    val stayPositionResolver: StayPositionResolver,
    val roomDetails: RoomDetails,
    val paymentDetails: PaymentDetails,
    val contactDetails: ContactDetails,
    val priceDetails: PriceDetails,
    val searchDetails: SearchDetails,
    val bookingRequest: BookingRequest,
    val segmentModeMapper: SegmentModeMapper,
    val travelModeMapper: TravelModeMapper
)
