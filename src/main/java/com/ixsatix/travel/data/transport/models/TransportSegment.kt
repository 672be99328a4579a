package com.ixsatix.travel.data.transport.models

import android.os.Parcel
import android.os.Parcelable
import annotations.AnalyticsTrackerApi
import annotations.JsonName

data class TransportSegment(
    @AnalyticsTrackerApi val name: String = "",
    @AnalyticsTrackerApi val vehicle: TransportVehicle,
    @AnalyticsTrackerApi val startPosition: TransportPosition,
    @AnalyticsTrackerApi val endPosition: TransportPosition,
    @AnalyticsTrackerApi var distance: Double = 0.0,
    @AnalyticsTrackerApi var duration: Double = 0.0,
    @AnalyticsTrackerApi var prices: List<TransportPrice> = emptyList(),
    @AnalyticsTrackerApi @JsonName("polyLine", alternate = ["polyline"]) var polyLine: String = "",
    @AnalyticsTrackerApi var frequency: Double = 0.0,
    @AnalyticsTrackerApi var agency: String? = "",
    @AnalyticsTrackerApi var lineName: String? = "",
    @AnalyticsTrackerApi var website: Link? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field. Any change to the order or number of writes must be
     * made here too.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        vehicle = TransportVehicle.CREATOR.createFromParcel(parcel),
        startPosition = parcel.readParcelable<TransportPosition>(TransportSegment::class.java.classLoader)!!,
        endPosition = parcel.readParcelable<TransportPosition>(TransportSegment::class.java.classLoader)!!,
        distance = parcel.readDouble(),
        duration = parcel.readDouble(),
        prices = mutableListOf<TransportPrice>().apply { repeat(parcel.readInt()) { add(TransportPrice.CREATOR.createFromParcel(parcel)) } },
        polyLine = parcel.readString()!!,
        frequency = parcel.readDouble(),
        agency = parcel.readString(),
        lineName = parcel.readString(),
        website = if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel)
    )

    /**
     * Derived from vehicle on each access, so it is never written to the parcel.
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

        // The presence flag lets the reader tell an absent website from bytes that belong to a
        // Link.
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
