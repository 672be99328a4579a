/*
 * Passes a screen name, a drawable resource id and two color ints between Android components
 * through hand-written Parcelable support. writeToParcel writes the four values in declaration
 * order and the CREATOR companion reads them back in that same order, so any field added, removed
 * or reordered must be changed in both places together.
 */
package com.ixsatix.travel.mobileui.manageCalendars

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ManageCalendarsFragmentConfigurationModel(
    val screenName: String,
    @DrawableRes val iconRes: Int,
    @ColorInt val tintColor: Int,
    @ColorInt val backgroundColor: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenName)
        dest.writeInt(iconRes)
        dest.writeInt(tintColor)
        dest.writeInt(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<ManageCalendarsFragmentConfigurationModel> {
        /**
         * A null string read here throws a NullPointerException; writeToParcel cannot produce one
         * because screenName is non-null.
         */
        override fun createFromParcel(source: Parcel) = ManageCalendarsFragmentConfigurationModel(
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<ManageCalendarsFragmentConfigurationModel?> {
            return arrayOfNulls(size)
        }
    }
}
