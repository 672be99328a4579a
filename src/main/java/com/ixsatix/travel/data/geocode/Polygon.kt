/*
 * A polygon geometry held as a list of Line rings, which Gson fills from the JSON key "c". In a
 * Parcel it is stored as a count followed by each Line's own fields, and PolygonCreator reads that
 * count back and then exactly that many Lines in the same order.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Polygon(
        @SerializedName("c") @Expose val coordinates: MutableList<Line> = mutableListOf()
) : Geometry() {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coordinates.size)
        coordinates.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Polygon> = PolygonCreator()
    }

    class PolygonCreator : Parcelable.Creator<Polygon> {
        override fun createFromParcel(parcel: Parcel) = Polygon(with(parcel) {
            val size = readInt()
            val data = mutableListOf<Line>()
            // Each Line is read inline with its CREATOR. An empty polygon wrote only 0, so this
            // loop does not run.
            for (i in 0 until size)
                data.add(Line.CREATOR.createFromParcel(parcel))
            data
        })

        override fun newArray(size: Int) = arrayOfNulls<Polygon>(size)

    }
}
