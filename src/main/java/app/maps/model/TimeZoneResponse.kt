/*
 * Gson target for a time zone lookup reply; every field is nullable, so an absent JSON key reads
 * as null.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class TimeZoneResponse(
    @SerializedName("dstOffset") val dstOffset: Int?,
    @SerializedName("rawOffset") val rawOffset: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("timeZoneId") val timeZoneId: String?,
    @SerializedName("timeZoneName") val timeZoneName: String?
)
