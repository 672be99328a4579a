/*
 * Carries a postal address as eight nullable strings and flattens it into an Android Parcel so it
 * can be passed between components. The companion creator rebuilds it by reading the eight strings
 * back. Parcel values are positional, so writeToParcel and createFromParcel must list the fields
 * in exactly the same order.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable

data class AddressViewModel(
    val addressLine1: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val stateCode: String?,
    val name: String?,
    val addressLine2: String?,
    val postalCode: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressViewModel> {
        /**
         * Each readString takes the next value in write order, and a field written as null comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel) = AddressViewModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<AddressViewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(city)
        out.writeString(country)
        out.writeString(countryCode)
        out.writeString(stateCode)
        out.writeString(name)
        out.writeString(addressLine2)
        out.writeString(postalCode)
    }

    override fun describeContents(): Int = 0
}
