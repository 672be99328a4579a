/*
 * Holds one booked hotel stay as an immutable trip item: the TripItem fields come first, then the
 * hotel details, booking data, amenities and rates. Its start and end are non-null, so the
 * interface's startDate and endDate reads never hit a null here.
 */
package app.trip.items

import app.model.Address2
import app.model.AmenitiesModel
import app.model.CarbonEmissionApplicationModel
import app.model.CoordinateApplicationModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime

/**
 * Equality, hashCode and copy cover every constructor field; type and uid are body properties, so
 * they are left out.
 */
data class TripItemHotelModel(

    // TripItem

    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    override val startDateTime: DateTime,
    override val endDateTime: DateTime,
    val startCoordinate: CoordinateApplicationModel?,
    override val endCoordinate: CoordinateApplicationModel?,
    override val isRemovable: Boolean,

    // Hotel

    val name: String,
    val address: Address2?,
    val descriptionText: String?,
    val stars: Int?,
    val twitter: String?,
    val facebook: String?,
    val phone: String?,
    val website: String?,
    val email: String?,

    val bookingReference: String?,

    val hotelReference: String?,

    val photoUrls: List<String>,

    val itemId: String?,

    val placeId: String?,
    val isPreferred: Boolean?,
    val cylafenId: String?,
    val cylafenCategory: String?,

    val negotiatedBenefits: AmenitiesModel?,

    val amenities: AmenitiesModel?,

    val carbonEmission: CarbonEmissionApplicationModel?,
    val topDestinationCityId: String?,
    val isReviewed: Boolean,
    val bookingSource: BookingSource?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>,

    val rates: List<BookedHotelEnterpriseModel.Rate>

) : TripItem {

    override val type
        get() = TripItemType.Hotel

    /**
     * Uses the same formula as the interface default, tripItemId followed by dayId, so id "H7" on
     * day 3 gives "H73".
     */
    override val uid: String
        get() = TripItem.TripItemUid.uidOf(this)

    /**
     * There is only one source; a null bookingSource means none is set.
     */
    enum class BookingSource {
        BookingDotCom
    }
}
