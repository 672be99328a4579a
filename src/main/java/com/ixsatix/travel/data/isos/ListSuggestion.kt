/*
 * A list row model with an id, a title, an optional subtitle and an optional icon id, passed
 * between components in a Parcel.
 */
package com.ixsatix.travel.data.isos

import android.os.Parcel
import android.os.Parcelable

data class ListSuggestion(
    val id: Int,
    val title: String,
    val subTitle: String? = null,
    val iconId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subTitle)
        // A nullable Int has no direct Parcel form, so a 1 or 0 flag is written first and the
        // value follows only when present. For example, iconId = 7 writes 1 and then 7, while null
        // writes just 0, and the creator reads the flag before deciding whether to read again.
        iconId?.let {
            dest.writeInt(1)
            dest.writeInt(iconId)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListSuggestion> = ListSuggestionCreator()
    }

    class ListSuggestionCreator : Parcelable.Creator<ListSuggestion> {
        override fun createFromParcel(parcel: Parcel): ListSuggestion = with(parcel) {
            ListSuggestion(readInt(), readString(), readString(), if (readInt() == 0) null else readInt())
        }

        override fun newArray(size: Int): Array<ListSuggestion?> = arrayOfNulls(size)
    }
}
