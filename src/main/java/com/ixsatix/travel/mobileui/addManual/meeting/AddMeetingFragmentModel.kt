/*
 * Makes a meeting view model passable through a Parcel by wrapping it: writing delegates entirely
 * to the wrapped model, and reading rebuilds it through that model's own creator, so the parcel
 * holds only its fields.
 */
package com.ixsatix.travel.mobileui.addManual.meeting

import android.os.Parcel
import android.os.Parcelable

class AddMeetingFragmentModel(
    val meetingViewModel: AddMeetingViewModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meetingViewModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddMeetingFragmentModel> {
        override fun createFromParcel(parcel: Parcel): AddMeetingFragmentModel {
            return AddMeetingFragmentModel(AddMeetingViewModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AddMeetingFragmentModel?> {
            return arrayOfNulls(size)
        }
    }

}
