package hotel

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import app.flight.model.AddressPresentationModel
import app.flight.model.AmenitiesPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

/**
 * The presentation model for the hotel details screen.
 */
data class HotelDetailsPresentationModel(
    val tripItemId: String?,
    val timelineItemId: String?,
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val location: CoordinatePresentationModel,
    val name: String,
    val address: AddressPresentationModel?,
    val descriptionText: String?,
    val stars: Int?,
    val phone: String?,
    val website: String?,
    val email: String?,
    val bookingReference: String?,
    val hotelReference: String?,
    val isPreferred: Boolean?,
    val photoUrls: List<String?>,
    var placeId: String?,
    val itemId: String?,
    val cylafenId: String?,
    val cylafenCategory: String?,
    val negotiatedBenefits: AmenitiesPresentationModel?,
    val amenities: AmenitiesPresentationModel?,
    val carbonEmission: CarbonEmissionPresentationModel?,
    val topDestinationCityId: String?,
    val isReviewed: Boolean,
    val bookingSource: BookingSource?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>,
    val rates: List<HotelRatePresentationModel>
) {
    /** The hotel's position, under the name the add-hotel action uses. */
    val coordinate: CoordinatePresentationModel get() = location

    /** The hotel's own confirmation number (its reference for the stay). */
    val confirmationNumber: String? get() = hotelReference
}
