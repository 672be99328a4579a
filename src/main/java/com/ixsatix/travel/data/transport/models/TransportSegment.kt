/*
 * Models one leg of a route with its vehicle, start and end positions, path string and optional
 * operator details. It is written to a Parcel in a fixed field order that the Parcel constructor
 * mirrors. Gson maps the @Expose fields and accepts the path under either "polyLine" or
 * "polyline". kind passes through to the vehicle, and TransportRoute uses it to find a route's
 * mode.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TransportSegment(
    @Expose val name: String = "",
    @Expose val vehicle: TransportVehicle,
    @Expose val startPosition: TransportPosition,
    @Expose val endPosition: TransportPosition,
    @Expose var distance: Double = 0.0,
    @Expose var duration: Double = 0.0,
    @Expose var prices: List<TransportPrice> = emptyList(),
    @Expose @SerializedName("polyLine", alternate = ["polyline"]) var polyLine: String = "",
    @Expose var frequency: Double = 0.0,
    @Expose var agency: String? = "",
    @Expose var lineName: String? = "",
    @Expose var website: Link? = null
) : Parcelable {

    /**
     * The vehicle and prices are read inline through their creators rather than readParcelable,
     * matching how writeToParcel writes them without a class name. agency and lineName may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        vehicle = TransportVehicle.CREATOR.createFromParcel(parcel),
        startPosition = parcel.readParcelable<TransportPosition>(TransportSegment::class.java.classLoader)!!,
        endPosition = parcel.readParcelable<TransportPosition>(TransportSegment::class.java.classLoader)!!,
        distance = parcel.readDouble(),
        duration = parcel.readDouble(),
        prices = mutableListOf<TransportPrice>().apply { repeat(parcel.readInt()) { add(parcelableCreator<TransportPrice>().createFromParcel(parcel)) } },
        polyLine = parcel.readString()!!,
        frequency = parcel.readDouble(),
        agency = parcel.readString(),
        lineName = parcel.readString(),
        website = if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel)
    )

    /**
     * Computed on each read and has no backing field, so it is neither parcelled nor serialized.
     */
    val kind: TransportKind
        get() = vehicle.kind

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        vehicle.writeToParcel(dest, flags)
        dest.writeParcelable(startPosition, flags)
        dest.writeParcelable(endPosition, flags)
        dest.writeDouble(distance)
        dest.writeDouble(duration)
        dest.writeInt(prices.size)
        prices.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(polyLine)
        dest.writeDouble(frequency)
        dest.writeString(agency)
        dest.writeString(lineName)

        // A 0/1 flag comes before the link so the reader knows whether a Link follows. For
        // example, a null website writes just 0 and reads back as null.
        if (website == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            website?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TransportSegment> {
        override fun createFromParcel(parcel: Parcel) = TransportSegment(parcel)
        override fun newArray(size: Int): Array<TransportSegment?> = arrayOfNulls(size)
    }
}
