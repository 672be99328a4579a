/*
 * A sequence of points, parcelled as a point count followed by each point's own count and values.
 * For the two points [1.0, 2.0] and [3.0, 4.0] the parcel holds 2, 2, 1.0, 2.0, 2, 3.0, 4.0, and
 * LineCreator reads them back in the same order through Point.CREATOR.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Line(
    @Expose @SerializedName("c") val coordinates: MutableList<Point>,
) : Geometry() {
    constructor() : this(mutableListOf())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coordinates.size)
        for (item in coordinates) {
            item.writeToParcel(out, flags)
        }
    }

    class LineCreator() : Parcelable.Creator<Line> {
        override fun createFromParcel(parcel: Parcel): Line {
            val size = parcel.readInt()
            val coordinates = mutableListOf<Point>()

            for (i in 0 until size) {
                coordinates.add(Point.CREATOR.createFromParcel(parcel))
            }

            return Line(coordinates)
        }

        override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = LineCreator()
    }
}
