/*
 * Holds an optionally named coordinate pair that Gson serializes and Android parcels; only the
 * primary constructor normalizes coordinates, and only when both are given, while the Location and
 * Parcel constructors set the fields directly.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class TransportPosition(
        @Expose var name: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
) :
        Parcelable {
    @Expose
    var latitude: Double? = null
    @Expose
    var longitude: Double? = null

    init {
        // When either value is null, both fields stay null. Example: longitude 190 becomes -170,
        // -190 becomes 170, and latitude 95 becomes 90.
        if (latitude != null && longitude != null) {
            // Wrap longitude into [-180, 180) and clamp latitude to [-90, 90]
            this.longitude = if (-180.0 <= longitude && longitude < 180.0) longitude else ((longitude - 180) % 360 + 360) % 360 - 180
            val cappedLatitude = if (latitude < 90.0) latitude else 90.0
            this.latitude = if (cappedLatitude > -90.0) cappedLatitude else -90.0
        }
    }

    /**
     * Delegating with only the name leaves init nothing to normalize, so the Location values are
     * stored as given.
     */
    constructor(name: String? = null, loc: Location) : this(name) {
        latitude = loc.latitude
        longitude = loc.longitude
    }

    /**
     * Reads follow the writeToParcel order of name, latitude, longitude; null coordinates come
     * back as null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun describeContents(): Int = 0


    override fun toString(): String {
        return "TransportPosition(name=$name, latitude=$latitude, longitude=$longitude)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    companion object CREATOR : Parcelable.Creator<TransportPosition> {
        override fun createFromParcel(parcel: Parcel) = TransportPosition(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TransportPosition>(size)
    }
}
