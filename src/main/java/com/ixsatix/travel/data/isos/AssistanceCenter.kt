package com.ixsatix.travel.data.isos

import android.os.Parcel
import android.os.Parcelable
import ap.a_2
import ap.c

data class AssistanceCenter(
    @c("countryIsoCode") @a_2 val countryIsoCode: String? = null,
    @c("country") @a_2 val country: String? = null,
    @c("assistanceCenter") @a_2 val assistanceCenter: String = "",
    @c("phoneNumber") @a_2 val phoneNumber: String = ""
) : Parcelable {
    /**
     * Nothing here writes file descriptors, so there are no special content flags.
     */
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
            // Reads the four strings in the same order writeToParcel writes them. Swapping either
            // side would silently exchange field values.
            AssistanceCenter(readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<AssistanceCenter?> = arrayOfNulls(size)
    }
}
