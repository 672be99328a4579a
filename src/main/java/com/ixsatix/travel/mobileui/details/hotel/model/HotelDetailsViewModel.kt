/*
 * Bundles a hotel stay's identifiers, dates, coordinates, address, contact data, amenities, carbon
 * emission, memberships and rates so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel emits the fields in a fixed sequence and calls each nested model's own
 * writeToParcel on the same parcel. HotelDetailsViewModelCreator reads the identical sequence back
 * through each nested model's CREATOR. Nullable numbers, booleans and nested models get a 0/1
 * presence flag first, and lists get their size first. equals, hashCode and toString cover all
 * twenty-seven properties.
 */
package com.ixsatix.travel.mobileui.details.hotel.model

import android.os.Parcel
import android.os.Parcelable

import com.ixsatix.travel.mobileui.model.AddressViewModel
import com.ixsatix.travel.mobileui.model.CarbonEmissionViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.model.LoyaltyProgramMembershipViewModel

import org.joda.time.DateTime

class HotelDetailsViewModel(
    val tripItemId: String?,
    val timelineItemId: String?,
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val startCoordinate: CoordinateViewModel,
    val endCoordinate: CoordinateViewModel,
    val name: String,
    val address: AddressViewModel,
    val descriptionText: String?,
    val stars: Int?,
    val phone: String?,
    val website: String?,
    val email: String?,
    val bookingReference: String?,
    val hotelReference: String?,
    val photoUrls: List<String>,
    val isPreferred: Boolean?,
    val placeId: String?,
    val itemId: String?,
    val cylafenId: String?,
    val cylafenCategory: String?,
    val amenities: AmenitiesViewModel?,
    val carbonEmission: CarbonEmissionViewModel?,
    val topDestinationCityId: String?,
    val isReviewed: Boolean,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipViewModel>,
    val rates: List<HotelRateViewModel>
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tripItemId)
            writeString(timelineItemId)
            // writeSerializable uses Java serialization and accepts null, so a missing date
            // round-trips as null without a presence flag.
            writeSerializable(startDateTime)
            writeSerializable(endDateTime)
            // The coordinates and the address are non-null, so they are written inline with no
            // presence flag and the creator reads them unconditionally.
            startCoordinate.writeToParcel(this, flags)
            endCoordinate.writeToParcel(this, flags)
            writeString(name)
            address.writeToParcel(this, flags)
            writeString(descriptionText)
            // A nullable Int needs a flag before the value: 4 stars writes 1 then 4, while null
            // writes only 0. The creator reads the flag first and reads the value only when the
            // flag is nonzero.
            if (stars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stars)
            }
            writeString(phone)
            writeString(website)
            writeString(email)
            writeString(bookingReference)
            writeString(hotelReference)
            // writeStringList stores the count and then the strings; createStringArrayList on the
            // read side rebuilds them as an ArrayList.
            writeStringList(photoUrls)
            // This tri-state boolean takes up to two ints: null writes 0, true writes 1 then 1,
            // and false writes 1 then 0.
            if (isPreferred == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPreferred) 1 else 0)
            }
            writeString(placeId)
            writeString(itemId)
            writeString(cylafenId)
            writeString(cylafenCategory)
            // Nullable nested models use the same presence flag, after which the model writes its
            // own fields inline.
            if (amenities == null) {
                writeInt(0)
            } else {
                writeInt(1)
                amenities.writeToParcel(this, flags)
            }
            if (carbonEmission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                carbonEmission.writeToParcel(this, flags)
            }
            writeString(topDestinationCityId)
            writeInt(if (isReviewed) 1 else 0)
            // Each list writes its size first and then its elements in order, so the creator can
            // loop exactly that many times.
            writeInt(loyaltyProgramMemberships.size)
            loyaltyProgramMemberships.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(rates.size)
            rates.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelDetailsViewModel> = HotelDetailsViewModelCreator()
    }

    /**
     * Compares every property in declaration order and returns at the first difference; nested
     * models and lists use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HotelDetailsViewModel) {
            return false
        }
        if (tripItemId != other.tripItemId) {
            return false
        }
        if (timelineItemId != other.timelineItemId) {
            return false
        }
        if (startDateTime != other.startDateTime) {
            return false
        }
        if (endDateTime != other.endDateTime) {
            return false
        }
        if (startCoordinate != other.startCoordinate) {
            return false
        }
        if (endCoordinate != other.endCoordinate) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (address != other.address) {
            return false
        }
        if (descriptionText != other.descriptionText) {
            return false
        }
        if (stars != other.stars) {
            return false
        }
        if (phone != other.phone) {
            return false
        }
        if (website != other.website) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (bookingReference != other.bookingReference) {
            return false
        }
        if (hotelReference != other.hotelReference) {
            return false
        }
        if (photoUrls != other.photoUrls) {
            return false
        }
        if (isPreferred != other.isPreferred) {
            return false
        }
        if (placeId != other.placeId) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (cylafenId != other.cylafenId) {
            return false
        }
        if (cylafenCategory != other.cylafenCategory) {
            return false
        }
        if (amenities != other.amenities) {
            return false
        }
        if (carbonEmission != other.carbonEmission) {
            return false
        }
        if (topDestinationCityId != other.topDestinationCityId) {
            return false
        }
        if (isReviewed != other.isReviewed) {
            return false
        }
        if (loyaltyProgramMemberships != other.loyaltyProgramMemberships) {
            return false
        }
        if (rates != other.rates) {
            return false
        }
        return true
    }

    /**
     * Mirrors equals by folding each property in with the factor 31, with nulls counting as 0, so
     * objects that compare equal hash equal. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = tripItemId?.hashCode() ?: 0
        result = 31 * result + (timelineItemId?.hashCode() ?: 0)
        result = 31 * result + (startDateTime?.hashCode() ?: 0)
        result = 31 * result + (endDateTime?.hashCode() ?: 0)
        result = 31 * result + (startCoordinate.hashCode())
        result = 31 * result + (endCoordinate.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (address.hashCode())
        result = 31 * result + (descriptionText?.hashCode() ?: 0)
        result = 31 * result + (stars?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (bookingReference?.hashCode() ?: 0)
        result = 31 * result + (hotelReference?.hashCode() ?: 0)
        result = 31 * result + (photoUrls.hashCode())
        result = 31 * result + (isPreferred?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (cylafenId?.hashCode() ?: 0)
        result = 31 * result + (cylafenCategory?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (carbonEmission?.hashCode() ?: 0)
        result = 31 * result + (topDestinationCityId?.hashCode() ?: 0)
        result = 31 * result + isReviewed.hashCode()
        result = 31 * result + loyaltyProgramMemberships.hashCode()
        result = 31 * result + rates.hashCode()
        return result
    }

    override fun toString(): String {
        return "HotelDetailsViewModel(" +
            "tripItemId=$tripItemId, " +
            "timelineItemId=$timelineItemId, " +
            "startDateTime=$startDateTime, " +
            "endDateTime=$endDateTime, startCoordinate=$startCoordinate, " +
            "endCoordinate=$endCoordinate, " +
            "name=$name, " +
            "address=$address, " +
            "descriptionText=$descriptionText, " +
            "stars=$stars, " +
            "phone=$phone, " +
            "website=$website, " +
            "email=$email, " +
            "bookingReference=$bookingReference, " +
            "hotelReference=$hotelReference, " +
            "photoUrls=$photoUrls, " +
            "isPreferred=$isPreferred, " +
            "placeId=$placeId, " +
            "itemId=$itemId, " +
            "cylafenId=$cylafenId, " +
            "cylafenCategory=$cylafenCategory, " +
            "amenities=$amenities, " +
            "carbonEmission=$carbonEmission, " +
            "topDestinationCityId=$topDestinationCityId, " +
            "isReviewed=$isReviewed, " +
            "loyaltyProgramMemberships=$loyaltyProgramMemberships, " +
            "rates=$rates" +
            ")"
    }

    class HotelDetailsViewModelCreator : Parcelable.Creator<HotelDetailsViewModel> {
        /**
         * The named arguments are evaluated in the order written, which is the parcel order, so
         * reordering them would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): HotelDetailsViewModel {
            return HotelDetailsViewModel(
                tripItemId = parcel.readString(),
                timelineItemId = parcel.readString(),
                startDateTime = parcel.readSerializable() as DateTime?,
                endDateTime = parcel.readSerializable() as DateTime?,
                startCoordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel),
                endCoordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                address = AddressViewModel.CREATOR.createFromParcel(parcel),
                descriptionText = parcel.readString(),
                stars = if (parcel.readInt() == 0) null else parcel.readInt(),
                phone = parcel.readString(),
                website = parcel.readString(),
                email = parcel.readString(),
                bookingReference = parcel.readString(),
                hotelReference = parcel.readString(),
                photoUrls = parcel.createStringArrayList()!!,
                isPreferred = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                placeId = parcel.readString(),
                itemId = parcel.readString(),
                cylafenId = parcel.readString(),
                cylafenCategory = parcel.readString(),
                amenities = if (parcel.readInt() == 0) null else AmenitiesViewModel.CREATOR.createFromParcel(parcel),
                carbonEmission = if (parcel.readInt() == 0) null else CarbonEmissionViewModel.CREATOR.createFromParcel(parcel),
                topDestinationCityId = parcel.readString(),
                isReviewed = parcel.readInt() != 0,
                loyaltyProgramMemberships = parcel.readInt().let { size ->
                    ArrayList<LoyaltyProgramMembershipViewModel>(size).apply {
                        repeat(size) {
                            add(LoyaltyProgramMembershipViewModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                rates = parcel.readInt().let { size ->
                    ArrayList<HotelRateViewModel>(size).apply {
                        repeat(size) {
                            add(HotelRateViewModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HotelDetailsViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
