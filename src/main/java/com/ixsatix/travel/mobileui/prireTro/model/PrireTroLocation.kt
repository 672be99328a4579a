/*
 * Parcels a named coordinate by writing the name and then letting CoordinateViewModel write its
 * own fields. createFromParcel reads them back in the same order.
 */
package com.ixsatix.travel.mobileui.prireTro.model

import android.os.Parcel
import android.os.Parcelable

import com.ixsatix.travel.mobileui.model.CoordinateViewModel

data class PrireTroLocation(
    val name: String,
    val coordinate: CoordinateViewModel
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrireTroLocation> {
        override fun createFromParcel(parcel: Parcel) = PrireTroLocation(
            name = parcel.readString()!!,
            coordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PrireTroLocation>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The coordinate has to follow the name, since createFromParcel reads the name first.
        coordinate.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
