/*
 * Parcels a latitude and longitude pair as two doubles, written and read back in that order.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable

data class CoordinateViewModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CoordinateViewModel> {
        /**
         * Both values are doubles, so swapping these two reads or the two writes below would
         * silently exchange latitude and longitude.
         */
        override fun createFromParcel(parcel: Parcel) = CoordinateViewModel(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<CoordinateViewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents() = 0
}
