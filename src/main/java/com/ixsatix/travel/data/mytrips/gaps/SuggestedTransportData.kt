/*
 * Payload for a transport suggestion: the search radii around the start and the end, the rule
 * name, the transport options offered, the option chosen and any related notifications. Gson fills
 * it from capitalised JSON keys. As a GenericSuggestionData it can travel inside a Suggestion's
 * parcel. writeToParcel and the creator walk the six fields in the same order.
 */
package com.ixsatix.travel.data.mytrips.gaps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.data.transport.suggestions.SuggestionNotification

data class SuggestedTransportData(
    @SerializedName("StartLocationRadiusInMeters") @Expose var startLocationRadiusInMeters: Double = 0.0,
    @SerializedName("EndLocationRadiusInMeters") @Expose var endLocationRadiusInMeters: Double = 0.0,
    @SerializedName("RuleName") @Expose var ruleName: String? = null,
    @SerializedName("TransportOptions") @Expose var transportOptions: List<TransportPreference>? = null,
    @SerializedName("SuggestedTransportOption") @Expose var suggestedTransportOption: String? = null,
    @SerializedName("Notifications") @Expose var notifications: List<SuggestionNotification>? = null
) : GenericSuggestionData, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(startLocationRadiusInMeters)
        parcel.writeDouble(endLocationRadiusInMeters)
        parcel.writeString(ruleName)
        // writeTypedList writes the list length, or -1 for a null list, followed by each element
        // without its class name. Reading it back therefore needs the element's CREATOR, as
        // createTypedArrayList uses here. A null list comes back as null and an empty list comes
        // back as an empty list.
        parcel.writeTypedList(transportOptions)
        parcel.writeString(suggestedTransportOption)
        parcel.writeTypedList(notifications)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedTransportData> = SuggestedTransportDataCreator()
    }

    class SuggestedTransportDataCreator : Parcelable.Creator<SuggestedTransportData> {
        override fun createFromParcel(parcel: Parcel): SuggestedTransportData = with(parcel) {
            SuggestedTransportData(
                readDouble(),
                readDouble(),
                readString(),
                createTypedArrayList(TransportPreference.CREATOR),
                readString(),
                createTypedArrayList(SuggestionNotification.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<SuggestedTransportData?> = arrayOfNulls(size)
    }
}
