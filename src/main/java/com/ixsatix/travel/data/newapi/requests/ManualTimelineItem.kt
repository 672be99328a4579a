/*
 * Describes one manually entered timeline entry as a JSON request body: Gson writes the exposed
 * fields under the capitalised keys given, with start and end points nested as latitude/longitude
 * string pairs and a free-form data payload.
 */
package com.ixsatix.travel.data.newapi.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


class ManualTimelineItem(
        @Expose @SerializedName("Type") val type: String,
        @Expose @SerializedName("LocationStart") val startLocation: Location,
        @Expose @SerializedName("LocationEnd") val endLocation: Location,
        @Expose @SerializedName("DateTimeStart") val startDateTime: String,
        @Expose @SerializedName("DateTimeEnd") val endDatetime: String,
        @Expose @SerializedName("Data") val data: Any
) {
    class Location(
            @Expose @SerializedName("Latitude") val latitude: String,
            @Expose @SerializedName("Longitude") val longitude: String
    )
}
