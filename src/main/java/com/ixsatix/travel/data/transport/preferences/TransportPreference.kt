/*
 * Describes one transport preference that Gson reads from capitalized JSON keys, with every field
 * nullable so absent keys stay null. Callers get the transport mode through the kind property
 * instead of the raw type string, and the object can travel inside an Android parcel.
 */
package com.ixsatix.travel.data.transport.preferences

import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.data.transport.models.TransportKind
import com.google.gson.annotations.SerializedName

/**
 *
 *  An item can be both preferred and excluded, or neither preferred nor excluded.
 *
 * @property preferred definitely preferred
 * @property exclude definitely excluded
 */
data class TransportPreference(
    @Expose
    @field:SerializedName("Type")
    private val type: String?,
    @Expose
    @field:SerializedName("Exclude")
    private val exclude: Boolean?,
    @Expose
    @field:SerializedName("Preferred")
    val preferred: Boolean?,
    @Expose
    @field:SerializedName("Source")
    private val source: String?,
    @Expose
    @field:SerializedName("Sort")
    private val sort: Int?
) : Parcelable {

    /**
     * A null or empty type yields UNKNOWN without calling fromString; any other text is left to
     * TransportKind.fromString.
     */
    val kind: TransportKind
        get() = if (type.isNullOrEmpty()) TransportKind.UNKNOWN else TransportKind.fromString(type)

    /**
     * writeValue keeps null Boolean and Int values distinct from false or zero, and
     * createFromParcel must read these five values in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeValue(exclude)
            writeValue(preferred)
            writeString(source)
            writeValue(sort)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransportPreference> {
        override fun createFromParcel(parcel: Parcel): TransportPreference {
            return TransportPreference(
                type = parcel.readString(),
                exclude = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                preferred = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                source = parcel.readString(),
                sort = parcel.readValue(Int::class.java.classLoader) as? Int
            )
        }

        override fun newArray(size: Int): Array<TransportPreference?> {
            return arrayOfNulls(size)
        }
    }
}
