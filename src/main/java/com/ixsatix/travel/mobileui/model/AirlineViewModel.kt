/*
 * Packs airline details, including optional check-in window times, into a Parcel. The companion
 * creator restores them by reading values in the order writeToParcel writes them.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class AirlineViewModel(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val url: String?,
    val checkInWindowOpen: DateTime?,
    val checkInWindowClose: DateTime?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AirlineViewModel> {
        /**
         * The non-null iataCode and name are asserted with !!, so a parcel holding null in either
         * slot throws. The two window times come back through Java serialization and may be null.
         */
        override fun createFromParcel(parcel: Parcel) = AirlineViewModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as DateTime?,
        )

        override fun newArray(size: Int): Array<AirlineViewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iataCode)
        out.writeString(icaoCode)
        out.writeString(name)
        out.writeString(url)
        out.writeSerializable(checkInWindowOpen)
        out.writeSerializable(checkInWindowClose)
    }

    override fun describeContents(): Int = 0
}
