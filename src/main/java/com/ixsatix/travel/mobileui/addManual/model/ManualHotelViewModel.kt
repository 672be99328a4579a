/*
 * Carries a hotel entered by hand and moves it through an Android Parcel. writeToParcel writes the
 * fields in one fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always change together. Each nullable nested object is preceded by an int flag: 0
 * for absent, 1 for present.
 */
package com.ixsatix.travel.mobileui.addManual.model

import android.os.Parcel
import android.os.Parcelable

import com.ixsatix.travel.mobileui.details.hotel.model.AmenitiesViewModel
import com.ixsatix.travel.mobileui.model.AddressViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel

data class ManualHotelViewModel(
    val location: CoordinateViewModel,
    val name: String,
    val address: AddressViewModel?,
    val placeId: String?,
    val description: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val website: String?,
    val amenities: AmenitiesViewModel?
) : ManualItemViewModel() {
    companion object CREATOR : Parcelable.Creator<ManualHotelViewModel> {
        /**
         * Reads location first with no flag, then name, which can be asserted non-null because
         * writeToParcel writes it from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): ManualHotelViewModel {
            return ManualHotelViewModel(
                CoordinateViewModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AddressViewModel.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AmenitiesViewModel.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ManualHotelViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
        out.writeString(name)
        // A flag of 0 makes the reader return null for address without parsing anything; a flag of
        // 1 means the address fields follow directly.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        // Nullable strings need no flag, because Parcel.writeString records null itself.
        out.writeString(placeId)
        out.writeString(description)
        out.writeString(phoneNumber)
        out.writeString(emailAddress)
        out.writeString(website)
        if (amenities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amenities.writeToParcel(out, flags)
        }
    }
}
