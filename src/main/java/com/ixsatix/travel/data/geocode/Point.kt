/*
 * A single position stored as a list of doubles under the c key. It parcels as the value count
 * followed by each double, so [12.5, 41.9] writes 2, 12.5, 41.9, and PointCreator reads the count
 * first to know how many doubles follow.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Point(
    @Expose @SerializedName("c") val coordinates: MutableList<Double>,
) : Geometry() {
    constructor() : this(mutableListOf())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coordinates.size)
        for (item in coordinates) {
            writeDouble(item)
        }
    }

    class PointCreator() : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            val size = parcel.readInt()
            val coordinates = mutableListOf<Double>()

            for (i in 0 until size) {
                coordinates.add(parcel.readDouble())
            }

            return Point(coordinates)
        }

        override fun newArray(size: Int): Array<Point?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PointCreator()
    }
}
