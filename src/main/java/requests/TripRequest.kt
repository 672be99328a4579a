/*
 * Trip payload whose Gson keys match the property names. id, name and both dates are required
 * strings, while the timeline item ids may be null.
 */
package requests

import com.google.gson.annotations.SerializedName

data class TripRequest(
    @SerializedName("endDate") val endDate: String,
    @SerializedName("endTimelineItemId") val endTimelineItemId: String?,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("startTimelineItemId") val startTimelineItemId: String?,
)
