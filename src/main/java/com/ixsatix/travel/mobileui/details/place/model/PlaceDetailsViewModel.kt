/*
 * Holds everything a place details screen shows and makes it Parcelable, so it can be passed in an
 * Intent or Bundle. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. The nullable address, isOpenNow, rating and
 * userRatingsTotal are each written with a leading int flag: 1 means a value follows, 0 means null
 * and nothing follows. Adding, removing or reordering a field means changing both sides in step,
 * or every later field is read from the wrong bytes.
 */
package com.ixsatix.travel.mobileui.details.place.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.mobileui.model.AddressViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import org.joda.time.DateTime

data class PlaceDetailsViewModel(
        val tripItemId: String?,
        val startDateTime: DateTime?,
        val endDateTime: DateTime?,
        val coordinate: CoordinateViewModel,
        val name: String,
        val type: PlaceViewCategory,
        val externalId: String?,
        val phone: String?,
        val website: String?,
        val address: AddressViewModel?,
        val summary: String?,
        val isOpenNow: Boolean?,
        val openingHours: List<String>,
        val rating: Double?,
        val userRatingsTotal: Int?,
        val descriptionText: String?,
        val isReviewed: Boolean,
        val photoUrls: List<String>
) : Parcelable {

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(tripItemId)
        // DateTime goes through Java serialization, and a null date is written and read back as
        // null.
        writeSerializable(startDateTime)
        writeSerializable(endDateTime)
        // Written inline with no presence flag, so coordinate must never be null, and it is read
        // back by calling CoordinateViewModel.CREATOR directly.
        coordinate.writeToParcel(out, flags)
        writeString(name)
        writeParcelable(type, flags)
        writeString(externalId)
        writeString(phone)
        writeString(website)
        // The flag lets the reader tell a missing address apart from the start of the next field
        // before it calls AddressViewModel.CREATOR.
        if (address != null) {
            writeInt(1)
            address.writeToParcel(out, flags)
        } else {
            writeInt(0)
        }
        writeString(summary)
        // Three states need two ints: true is written as 1,1, false as 1,0 and null as a single 0.
        if (isOpenNow != null) {
            writeInt(1)
            writeInt(if (isOpenNow) 1 else 0)
        } else {
            writeInt(0)
        }
        writeStringList(openingHours)
        // Primitive writers cannot take null, so the flag guards both rating and userRatingsTotal.
        if (rating != null) {
            writeInt(1)
            writeDouble(rating)
        } else {
            writeInt(0)
        }
        if (userRatingsTotal != null) {
            writeInt(1)
            writeInt(userRatingsTotal)
        } else {
            writeInt(0)
        }
        writeString(descriptionText)
        writeInt(if (isReviewed) 1 else 0)
        writeStringList(photoUrls)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceDetailsViewModel> {
            override fun newArray(size: Int) = arrayOfNulls<PlaceDetailsViewModel>(size)
            // The reads mirror writeToParcel one to one, so a read of 1 then 0 for isOpenNow
            // yields false.
            override fun createFromParcel(parcel: Parcel) = PlaceDetailsViewModel(
                    tripItemId = parcel.readString(),
                    startDateTime = parcel.readSerializable() as DateTime?,
                    endDateTime = parcel.readSerializable() as DateTime?,
                    coordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel),
                    name = parcel.readString(),
                    type = parcel.readParcelable(PlaceDetailsViewModel::class.java.classLoader),
                    externalId = parcel.readString(),
                    phone = parcel.readString(),
                    website = parcel.readString(),
                    address =
                    if (parcel.readInt() == 0) null
                    else AddressViewModel.CREATOR.createFromParcel(parcel),
                    summary = parcel.readString(),
                    isOpenNow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    openingHours = parcel.createStringArrayList(),
                    rating = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    userRatingsTotal = if (parcel.readInt() == 0) null else parcel.readInt(),
                    descriptionText = parcel.readString(),
                    isReviewed = parcel.readInt() != 0,
                    photoUrls = parcel.createStringArrayList()
            )
        }
    }
}
