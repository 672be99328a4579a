/*
 * Parcels a carbon emission figure together with three comparison quantities and a link. It writes
 * four doubles and then the url, and the companion creator reads them back in that same order.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable

data class CarbonEmissionViewModel(
    val tonnes: Double,
    val homesPowered: Double,
    val treesPlanted: Double,
    val plasticBags: Double,
    val url: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CarbonEmissionViewModel> {
        override fun createFromParcel(parcel: Parcel) = CarbonEmissionViewModel(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CarbonEmissionViewModel?> = arrayOfNulls(size)
    }

    /**
     * The four doubles must come before the string here because createFromParcel reads four
     * doubles before its single readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(tonnes)
        out.writeDouble(homesPowered)
        out.writeDouble(treesPlanted)
        out.writeDouble(plasticBags)
        out.writeString(url)
    }

    override fun describeContents(): Int = 0
}
