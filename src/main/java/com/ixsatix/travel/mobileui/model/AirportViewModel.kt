/*
 * Parcels an airport's codes, name and location fields, and the companion creator rebuilds them by
 * reading five strings in write order.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable

data class AirportViewModel(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val city: String?,
    val countryCode: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AirportViewModel> {
        /**
         * Named arguments bind each value, but the reads still run top to bottom, so their order
         * must match writeToParcel. A null in iataCode or name throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = AirportViewModel(
            iataCode = parcel.readString()!!,
            icaoCode = parcel.readString(),
            name = parcel.readString()!!,
            city = parcel.readString(),
            countryCode = parcel.readString(),
        )

        override fun newArray(size: Int): Array<AirportViewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iataCode)
        out.writeString(icaoCode)
        out.writeString(name)
        out.writeString(city)
        out.writeString(countryCode)
    }

    override fun describeContents(): Int = 0
}
