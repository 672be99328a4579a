/*
 * Models one route between two positions as an ordered list of segments with totals and prices,
 * and lets it travel through an Android Parcel. writeToParcel writes each field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together. sort and preferred carry no @Expose, unlike the other fields.
 * containsType and isType work out the route's mode from the kinds of its segments.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Collections

data class TransportRoute(
    @Expose var name: String = "",
    @Expose var startPosition: TransportPosition,
    @Expose var endPosition: TransportPosition,
    @Expose var distance: Double = 0.0,
    @Expose var duration: Double = 0.0,
    @Expose var prices: List<TransportPrice> = emptyList(),
    @Expose var segments: List<TransportSegment> = Collections.emptyList(),
    var sort: Int = 0,
    var preferred: Boolean = false
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. Each list arrives as a count followed by that many
     * items. A null name or position fails on !!.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        startPosition = parcel.readParcelable<TransportPosition>(TransportRoute::class.java.classLoader)!!,
        endPosition = parcel.readParcelable<TransportPosition>(TransportRoute::class.java.classLoader)!!,
        distance = parcel.readDouble(),
        duration = parcel.readDouble(),
        prices = mutableListOf<TransportPrice>().apply { repeat(parcel.readInt()) { add(parcelableCreator<TransportPrice>().createFromParcel(parcel)) } },
        segments = mutableListOf<TransportSegment>().apply { repeat(parcel.readInt()) { add(TransportSegment.CREATOR.createFromParcel(parcel)) } },
        sort = parcel.readInt(),
        preferred = parcel.readInt() != 0
    )

    fun containsType(kind: TransportKind) = segments.any { it.kind == kind }

    /**
     * Only the first segment counts. An empty route matches no kind.
     */
    fun isType(kind: TransportKind) = segments.getOrNull(0)?.kind == kind

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(startPosition, flags)
        dest.writeParcelable(endPosition, flags)
        dest.writeDouble(distance)
        dest.writeDouble(duration)
        dest.writeInt(prices.size)
        prices.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(segments.size)
        segments.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(sort)
        // Stored as an int, 1 for true, and read back as true whenever it is non-zero.
        dest.writeInt(if (preferred) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TransportRoute> {
        override fun createFromParcel(parcel: Parcel) = TransportRoute(parcel)
        override fun newArray(size: Int): Array<TransportRoute?> = arrayOfNulls(size)
    }
}
