/*
 * Holds a rate amount and currency code for a start and end date, and is parcelled as two
 * serialized DateTimes, then a double, then a string. HotelRateViewModelCreator reads these back
 * in the same order. HotelDetailsViewModel writes and reads each of its rates through this class's
 * writeToParcel and CREATOR.
 */
package com.ixsatix.travel.mobileui.details.hotel.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

class HotelRateViewModel(
    val startDate: DateTime,
    val endDate: DateTime,
    val rate: Double,
    val currencyCode: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeDouble(rate)
            writeString(currencyCode)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HotelRateViewModel) {
            return false
        }
        if (startDate != other.startDate) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        // compareTo keeps equality consistent with Double.hashCode: NaN equals NaN, while 0.0 and
        // -0.0 differ and also hash differently.
        if (rate.compareTo(other.rate) != 0) {
            return false
        }
        if (currencyCode != other.currencyCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String =
        "HotelRateViewModel(startDate=$startDate, endDate=$endDate, rate=$rate, currencyCode=$currencyCode)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRateViewModel> = HotelRateViewModelCreator()
    }

    class HotelRateViewModelCreator : Parcelable.Creator<HotelRateViewModel> {
        override fun createFromParcel(parcel: Parcel): HotelRateViewModel {
            return HotelRateViewModel(
                startDate = parcel.readSerializable() as DateTime,
                endDate = parcel.readSerializable() as DateTime,
                rate = parcel.readDouble(),
                currencyCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HotelRateViewModel?> = arrayOfNulls(size)
    }
}
