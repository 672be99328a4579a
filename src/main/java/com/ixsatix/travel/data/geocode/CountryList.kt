/*
 * Wraps the list of countries read from the GeoJSON file and parcels it as a count followed by
 * each country written inline. Each country goes through Country.writeToParcel rather than
 * writeParcelable, so CountryListCreator must read it with Country.CREATOR directly.
 */
package com.ixsatix.travel.data.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class CountryList(
    @Expose @SerializedName("countries") val countries: MutableList<Country>,
) : Parcelable {
    constructor() : this(mutableListOf())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Two countries give the int 2 followed by two country records; an empty list writes only
        // 0.
        writeInt(countries.size)
        for (item in countries) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    class CountryListCreator() : Parcelable.Creator<CountryList> {
        override fun createFromParcel(parcel: Parcel): CountryList {
            val size = parcel.readInt()
            val countries = mutableListOf<Country>()

            for (i in 0 until size) {
                countries.add(Country.CREATOR.createFromParcel(parcel))
            }

            return CountryList(countries)
        }

        override fun newArray(size: Int): Array<CountryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryListCreator()
    }
}
