/*
 * Holds one calendar meeting's details for the add-meeting screen and flattens them to and from a
 * Parcel. writeToParcel writes the twelve fields in declaration order, and createFromParcel reads
 * them back in that same order, so the two must change together. The booleans travel as ints (1 or
 * 0), and the four dates and the URL travel as Java-serialized objects.
 */
package com.ixsatix.travel.mobileui.addManual.meeting

import android.os.Parcel
import android.os.Parcelable
import java.net.URL
import org.joda.time.DateTime

data class AddMeetingViewModel(
    val id: String,
    val title: String,
    val organizer: String?,
    val isAllDay: Boolean,
    val summary: String?,
    val location: String?,
    val startDate: DateTime,
    val endDate: DateTime,
    val localStartDate: DateTime,
    val localEndDate: DateTime,
    val url: URL?,
    val alreadyAddedToTimeline: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddMeetingViewModel> {
        override fun createFromParcel(parcel: Parcel): AddMeetingViewModel {
            // Reads are positional and must mirror writeToParcel. The non-null assertions throw if
            // id or title was written as null, and any nonzero int reads back as true.
            return AddMeetingViewModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as URL?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddMeetingViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(organizer)
        parcel.writeInt(if (isAllDay) 1 else 0)
        parcel.writeString(summary)
        parcel.writeString(location)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(localStartDate)
        parcel.writeSerializable(localEndDate)
        // A null url is written as a serialized null and comes back as null through the cast to
        // URL?.
        parcel.writeSerializable(url)
        parcel.writeInt(if (alreadyAddedToTimeline) 1 else 0)
    }

}
