/*
 * One assistance center entry made of a country code, a country name, a center name and a phone
 * number, which Gson fills from the matching JSON keys. It is copied through a Parcel as four
 * strings. A Parcel carries no field names, so writeToParcel and AssistanceCenterCreator must keep
 * the same order.
 */
package com.ixsatix.travel.data.isos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AssistanceCenter(
    @SerializedName("countryIsoCode") @Expose val countryIsoCode: String? = null,
    @SerializedName("country") @Expose val country: String? = null,
    @SerializedName("assistanceCenter") @Expose val assistanceCenter: String = "",
    @SerializedName("phoneNumber") @Expose val phoneNumber: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryIsoCode)
        dest.writeString(country)
        dest.writeString(assistanceCenter)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistanceCenter> = AssistanceCenterCreator()
    }

    class AssistanceCenterCreator : Parcelable.Creator<AssistanceCenter> {
        override fun createFromParcel(parcel: Parcel): AssistanceCenter = with(parcel) {
            // Reads the four strings in the order writeToParcel wrote them: code, country, center,
            // phone.
            AssistanceCenter(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<AssistanceCenter?> = arrayOfNulls(size)
    }
}
