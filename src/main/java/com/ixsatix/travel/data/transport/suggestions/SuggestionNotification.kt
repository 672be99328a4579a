package com.ixsatix.travel.data.transport.suggestions

import android.os.Parcel
import android.os.Parcelable
import serialization.AnalyticsTrackerApi
import serialization.JsonName

data class SuggestionNotification(
    @AnalyticsTrackerApi
    @JsonName("Id")
    private val id: String?,
    @AnalyticsTrackerApi
    @JsonName("SendDateTime")
    private val sendDateTime: String?,
    @AnalyticsTrackerApi
    @JsonName("Deeplink")
    private val deeplink: String?,
    @AnalyticsTrackerApi
    @JsonName("Latitude")
    private val latitude: Double?,
    @AnalyticsTrackerApi
    @JsonName("Longitude")
    private val longitude: Double?,
    @AnalyticsTrackerApi
    @JsonName("RadiusIsMeters")
    private val radiusIsMeters: Double?,
    @AnalyticsTrackerApi
    @JsonName("Message")
    private val message: String?,
    @AnalyticsTrackerApi
    @JsonName("IconLink")
    private val iconLink: String?,
    @AnalyticsTrackerApi
    @JsonName("IconCharacter")
    private val iconCharacter: String?
) : Parcelable {

    /**
     * Reads three strings, three Doubles, then three strings. This matches writeToParcel exactly,
     * so a change to one side needs the same change to the other.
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
        // writeValue rather than writeDouble, so a null latitude, longitude or radius comes back
        // as null instead of a number.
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

    companion object CREATOR : Parcelable.Creator<SuggestionNotification> {
        override fun createFromParcel(parcel: Parcel): SuggestionNotification {
            // Delegates to the Parcel constructor, which holds the read order.
            return SuggestionNotification(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionNotification?> {
            return arrayOfNulls(size)
        }
    }
}
