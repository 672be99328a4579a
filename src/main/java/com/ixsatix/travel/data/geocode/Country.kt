/*
 * A GeoJSON country record, bound by Gson from its exposed fields and passed around as a
 * Parcelable. writeToParcel writes name, ISO2, ISO3 and then the geometry, and CountryCreator
 * reads them back in that same order, so both must change together.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Country(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("iso_a2") val isoA2: String?,
    @Expose @SerializedName("iso_a3") val isoA3: String?,
    @Expose @SerializedName("geometry") var geometry: Geometry,
) : Parcelable {
    /**
     * The no-arg form gives null names and an empty Geometry.
     */
    constructor() : this(null, null, null, Geometry())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(isoA2)
        writeString(isoA3)
        writeParcelable(geometry, flags)
    }

    override fun describeContents() = 0

    class CountryCreator() : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // A null geometry in the parcel fails at the !! with a NullPointerException.
            return Country(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Geometry?>(Country::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryCreator()
    }
}
