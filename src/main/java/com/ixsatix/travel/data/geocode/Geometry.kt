/*
 * Base type for parsed geometries, holding only the type string that GeoJsonParser uses to pick a
 * subclass. Its creator always rebuilds a base Geometry from that string alone, and a null string
 * in the parcel fails at the !!.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

open class Geometry(
    @Expose @SerializedName("type") val type: String,
) : Parcelable {
    constructor() : this("")

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    final override fun describeContents(): Int = 0

    class GeometryCreator() : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel) =
            Geometry(parcel.readString()!!)

        override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = GeometryCreator()
    }
}
