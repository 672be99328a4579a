/*
 * A list of polygons mapped from the c key. It parcels as the polygon count followed by each
 * polygon written inline with its own writeToParcel, and MultiPolygonCreator reads that count and
 * calls Polygon.CREATOR once per polygon, so the two layouts must stay matched.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MultiPolygon(
    @Expose @SerializedName("c") val coordinates: MutableList<Polygon>,
) : Geometry() {
    constructor() : this(mutableListOf())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coordinates.size)
        for (item in coordinates) {
            item.writeToParcel(out, flags)
        }
    }

    class MultiPolygonCreator() : Parcelable.Creator<MultiPolygon> {
        override fun createFromParcel(parcel: Parcel): MultiPolygon {
            // A count of 0 gives an empty MultiPolygon.
            val size = parcel.readInt()
            val coordinates = mutableListOf<Polygon>()

            for (i in 0 until size) {
                coordinates.add(Polygon.CREATOR.createFromParcel(parcel))
            }

            return MultiPolygon(coordinates)
        }

        override fun newArray(size: Int): Array<MultiPolygon?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MultiPolygonCreator()
    }
}
