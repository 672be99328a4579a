/*
 * Describes one leg of an alternate itinerary: airport coordinates and airports at both ends,
 * scheduled times, marketing airline and flight number. writeToParcel writes each nested view
 * model through its own writeToParcel, then the two DateTimes, then the flight number. The
 * companion CREATOR reads them back in that exact order through each nested type's CREATOR. No
 * length or type marker surrounds a leg, so the group's loop relies on each leg reading back
 * exactly what it wrote.
 */
package com.ixsatix.travel.mobileui.details.flight.alternateflights.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.mobileui.model.AirlineViewModel
import com.ixsatix.travel.mobileui.model.AirportViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

/**
 * Single flight between two airports within an [PelnoLorGroupViewModel].
 */
data class PelnoLorViewModel(
    val departureAirportCoordinate: CoordinateViewModel,
    val departureAirport: AirportViewModel,
    val arrivalAirportCoordinate: CoordinateViewModel,
    val arrivalAirport: AirportViewModel,
    val scheduledDepartureDateTime: DateTime,
    val scheduledArrivalDateTime: DateTime,
    val marketingAirlineApplicationModel: AirlineViewModel,
    val flightNumber: String
) : Parcelable {

    // ------------------------------------------------------------------------
    // Parcelable
    // ------------------------------------------------------------------------

    override fun describeContents() = 0

    /**
     * Nested objects are written inline without their class names, so the reader must call the
     * matching CREATOR for each one, in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        departureAirportCoordinate.writeToParcel(dest, flags)
        departureAirport.writeToParcel(dest, flags)

        arrivalAirportCoordinate.writeToParcel(dest, flags)
        arrivalAirport.writeToParcel(dest, flags)

        dest.writeSerializable(scheduledDepartureDateTime)
        dest.writeSerializable(scheduledArrivalDateTime)

        marketingAirlineApplicationModel.writeToParcel(dest, flags)

        dest.writeString(flightNumber)
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which Android uses
     * to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<PelnoLorViewModel> {
        /**
         * The !! on the times and the flight number throw a NullPointerException if those slots
         * are null; the nested creators decide for themselves how they handle their own fields.
         */
        override fun createFromParcel(parcel: Parcel) = PelnoLorViewModel(
            departureAirportCoordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel),
            departureAirport = AirportViewModel.CREATOR.createFromParcel(parcel),
            arrivalAirportCoordinate = CoordinateViewModel.CREATOR.createFromParcel(parcel),
            arrivalAirport = AirportViewModel.CREATOR.createFromParcel(parcel),
            scheduledDepartureDateTime = parcel.readSerializable()!! as DateTime,
            scheduledArrivalDateTime = parcel.readSerializable()!! as DateTime,
            marketingAirlineApplicationModel = AirlineViewModel.CREATOR.createFromParcel(parcel),
            flightNumber = parcel.readString()!!
        )

        /**
         * Array elements start out null.
         */
        override fun newArray(size: Int) = arrayOfNulls<PelnoLorViewModel>(size)
    }

}
