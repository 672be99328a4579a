/*
 * Models a suggestion notification that Gson reads from capitalized JSON keys, pairing message and
 * icon text with a deeplink and a point plus radius. All fields are nullable and private, and the
 * object round-trips through an Android parcel by way of the secondary constructor and
 * writeToParcel, which must agree on field order.
 */
package com.ixsatix.travel.data.transport.suggestions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SuggestionNotification(
    @Expose
    @SerializedName("Id")
    private val id: String?,
    @Expose
    @SerializedName("SendDateTime")
    private val sendDateTime: String?,
    @Expose
    @SerializedName("Deeplink")
    private val deeplink: String?,
    @Expose
    @SerializedName("Latitude")
    private val latitude: Double?,
    @Expose
    @SerializedName("Longitude")
    private val longitude: Double?,
    @Expose
    @SerializedName("RadiusIsMeters")
    private val radiusIsMeters: Double?,
    @Expose
    @SerializedName("Message")
    private val message: String?,
    @Expose
    @SerializedName("IconLink")
    private val iconLink: String?,
    @Expose
    @SerializedName("IconCharacter")
    private val iconCharacter: String?
) : Parcelable {

    /**
     * Reads values in the exact order writeToParcel wrote them; the three coordinate values come
     * back through readValue, so a null written there stays null instead of becoming 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sendDateTime)
        parcel.writeString(deeplink)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(radiusIsMeters)
        parcel.writeString(message)
        parcel.writeString(iconLink)
        parcel.writeString(iconCharacter)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field that Kotlin generates for a companion
     * object with that name.
     */
    companion object CREATOR : Parcelable.Creator<SuggestionNotification> {
        override fun createFromParcel(parcel: Parcel): SuggestionNotification {
            return SuggestionNotification(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionNotification?> {
            return arrayOfNulls(size)
        }
    }
}
