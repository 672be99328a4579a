/*
 * Carries one flight leg through a Parcel. writeToParcel and createFromParcel must handle the
 * fields in the same order, because the parcel holds them only by position. Each time is stored as
 * epoch millis followed by its zone id, so the rebuilt DateTime has both the same instant and the
 * same zone. Airports and coordinates write their own fields in place, between those times.
 */
package com.ixsatix.travel.mobileui.addManual.flight.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.mobileui.model.AirportViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * One flight leg found by the flight search, handed to the leg picker (AddFlightLegFragment) in
 * its "flightLegs" argument. Times keep their zone across the parcel.
 */
data class FlightLegViewModel(
    val airlineCode: String,
    val arrivalDateTime: DateTime,
    val arrivalAirport: AirportViewModel,
    val arrivalCoordinate: CoordinateViewModel,
    val departureDateTime: DateTime,
    val departureAirport: AirportViewModel,
    val departureCoordinate: CoordinateViewModel,
    val flightNumber: String
) : Parcelable {

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<FlightLegViewModel> {
        override fun createFromParcel(parcel: Parcel) = FlightLegViewModel(
            parcel.readString()!!,
            parcel.readDateTime(),
            AirportViewModel.createFromParcel(parcel),
            CoordinateViewModel.createFromParcel(parcel),
            parcel.readDateTime(),
            AirportViewModel.createFromParcel(parcel),
            CoordinateViewModel.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FlightLegViewModel?> = arrayOfNulls(size)

        /**
         * Reads back the pair that writeDateTime wrote: the millis first, then the zone id.
         */
        private fun Parcel.readDateTime(): DateTime {
            val millis = readLong()
            // Joda's forID returns the default zone for a null id.
            return DateTime(millis, DateTimeZone.forID(readString()))
        }

        private fun Parcel.writeDateTime(dateTime: DateTime) {
            writeLong(dateTime.millis)
            writeString(dateTime.zone.id)
        }
    }

    /**
     * This order must match createFromParcel field by field. Swapping any two writes shifts every
     * later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(airlineCode)
        out.writeDateTime(arrivalDateTime)
        arrivalAirport.writeToParcel(out, flags)
        arrivalCoordinate.writeToParcel(out, flags)
        out.writeDateTime(departureDateTime)
        departureAirport.writeToParcel(out, flags)
        departureCoordinate.writeToParcel(out, flags)
        out.writeString(flightNumber)
    }

    override fun describeContents(): Int = 0
}
