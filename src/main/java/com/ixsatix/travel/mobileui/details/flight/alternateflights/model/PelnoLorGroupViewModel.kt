/*
 * Holds one alternate itinerary: summary airline, airport and time fields plus the list of legs it
 * consists of. The class is Parcelable so it can travel in Android bundles. writeToParcel writes
 * six strings, two DateTimes and then the legs, with a count before them. ParcelCreator reads the
 * values back in that same order, and any change to one side must be mirrored on the other.
 */
package com.ixsatix.travel.mobileui.details.flight.alternateflights.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * Group of [PelnoLorViewModel].
 */
data class PelnoLorGroupViewModel(
    val marketingAirlineCode: String,
    val marketingAirlineName: String,
    val departureAirportCode: String,
    val departureAirportName: String,
    val arrivalAirportCode: String,
    val arrivalAirportName: String,
    val scheduledDepartureDateTime: DateTime,
    val scheduledArrivalDateTime: DateTime,
    val flights: List<PelnoLorViewModel>
) : Parcelable {

    // ------------------------------------------------------------------------
    // Parcelable
    // ------------------------------------------------------------------------

    override fun describeContents() = 0

    /**
     * The write order here is the read order in ParcelCreator; swapping two writeString calls
     * would silently swap the fields on the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(marketingAirlineCode)
        writeString(marketingAirlineName)

        writeString(departureAirportCode)
        writeString(departureAirportName)

        writeString(arrivalAirportCode)
        writeString(arrivalAirportName)

        // Both times go through Java serialization rather than as plain numbers, so the reader
        // gets complete DateTime objects back.
        writeSerializable(scheduledDepartureDateTime)
        writeSerializable(scheduledArrivalDateTime)

        // The count comes first so the reader knows how many leg records follow. For example,
        // three legs write 3 and then three records back to back.
        writeInt(flights.size)
        flights.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelnoLorGroupViewModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PelnoLorGroupViewModel> {
        /**
         * Each !! throws a NullPointerException if a null was stored in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = PelnoLorGroupViewModel(
            marketingAirlineCode = parcel.readString()!!,
            marketingAirlineName = parcel.readString()!!,
            departureAirportCode = parcel.readString()!!,
            departureAirportName = parcel.readString()!!,
            arrivalAirportCode = parcel.readString()!!,
            arrivalAirportName = parcel.readString()!!,
            scheduledDepartureDateTime = parcel.readSerializable()!! as DateTime,
            scheduledArrivalDateTime = parcel.readSerializable()!! as DateTime,
            flights = parcel.readInt().let { size ->
                ArrayList<PelnoLorViewModel>(size).apply {
                    // Each leg is read with PelnoLorViewModel.CREATOR. The write side has no
                    // per-item type marker, so this matches it.
                    repeat(size) {
                        add(PelnoLorViewModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Array elements start out null.
         */
        override fun newArray(size: Int) = arrayOfNulls<PelnoLorGroupViewModel>(size)
    }

}
