/*
 * A parcelable base type for manual items. On its own it writes one int, 1, and its CREATOR reads
 * and discards that int.
 */
package com.ixsatix.travel.mobileui.addManual.model

import android.os.Parcel
import android.os.Parcelable

open class ManualItemViewModel() : Parcelable {
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Subclasses override this without calling it, so their parcels carry no leading int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ManualItemViewModel> {
        override fun createFromParcel(parcel: Parcel): ManualItemViewModel {
            parcel.readInt()
            return ManualItemViewModel()
        }

        override fun newArray(size: Int): Array<ManualItemViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
