/*
 * Carries a vehicle name and its TransportKind for Gson and Android parcels; the parcel holds the
 * name first, then the kind's constant name.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class TransportVehicle(
    @Expose val name: String,
    @Expose val kind: TransportKind
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(kind.name)
    }

    class Creator : Parcelable.Creator<TransportVehicle> {
        /**
         * Reads back in write order; valueOf throws if the stored name matches no TransportKind
         * constant, and a null string throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) = TransportVehicle(parcel.readString()!!, TransportKind.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<TransportVehicle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportVehicle> = Creator()
    }
}
