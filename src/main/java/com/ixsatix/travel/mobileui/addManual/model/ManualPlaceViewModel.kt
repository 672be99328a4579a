/*
 * Carries a place entered by hand, with its category, ratings and photo URLs, through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same fixed order. That
 * order differs from the hotel model, since name comes before location here. A new field must
 * therefore be added at the same position in both methods.
 */
package com.ixsatix.travel.mobileui.addManual.model

import android.os.Parcel
import android.os.Parcelable

import com.ixsatix.travel.mobileui.model.AddressViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory

data class ManualPlaceViewModel(
    val name: String,
    val location: CoordinateViewModel,
    val type: PlaceViewCategory,
    val externalId: String?,
    val phone: String?,
    val website: String?,
    val address: AddressViewModel?,
    val summary: String?,
    val rating: Double?,
    val userRatingsTotal: Int?,
    val descriptionText: String?,
    val copyright: String?,
    val photoUrls: List<String>
) : ManualItemViewModel() {
    companion object CREATOR : Parcelable.Creator<ManualPlaceViewModel> {
        override fun createFromParcel(parcel: Parcel): ManualPlaceViewModel {
            // type is read with this class's class loader because writeParcelable stores a class
            // name with the data, and readParcelable needs a loader to rebuild that class.
            return ManualPlaceViewModel(
                parcel.readString()!!,
                CoordinateViewModel.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ManualPlaceViewModel::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddressViewModel.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<ManualPlaceViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        location.writeToParcel(out, flags)
        out.writeParcelable(type, flags)
        out.writeString(externalId)
        out.writeString(phone)
        out.writeString(website)
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        out.writeString(summary)
        // Nullable primitives get an int flag first. If rating is null, only 0 is written, and the
        // reader sees 0 and returns null without reading a double. If rating is 4.5, 1 is written
        // and then 4.5.
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        if (userRatingsTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userRatingsTotal)
        }
        out.writeString(descriptionText)
        out.writeString(copyright)
        // This is read back with createStringArrayList, so the list arrives as an ArrayList. An
        // empty list comes back empty.
        out.writeStringList(photoUrls)
    }
}
