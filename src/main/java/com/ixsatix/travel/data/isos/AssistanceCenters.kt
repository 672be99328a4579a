/*
 * Wraps the list of AssistanceCenter entries received under the JSON key "assistanceCenters". It
 * is parceled as a length followed by each entry's fields written in place. The creator reads that
 * length and rebuilds exactly that many entries through AssistanceCenter.CREATOR. No class names
 * are stored, so every element must be an AssistanceCenter.
 */
package com.ixsatix.travel.data.isos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AssistanceCenters(
    @SerializedName("assistanceCenters") @Expose val assistanceCenters: MutableList<AssistanceCenter> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(assistanceCenters.size)
        assistanceCenters.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistanceCenters> = AssistanceCentersCreator()
    }

    class AssistanceCentersCreator : Parcelable.Creator<AssistanceCenters> {
        override fun createFromParcel(parcel: Parcel): AssistanceCenters = with(parcel) {
            val size = readInt()
            AssistanceCenters(
                MutableList(size) {
                    AssistanceCenter.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): Array<AssistanceCenters?> = arrayOfNulls(size)

    }
}
