/*
 * Holds one trip as Gson reads it from JSON: its id and name, start and end dates as raw strings,
 * the timeline item ids that bound it, and suggested names. Every field is a nullable val left
 * null when its key is absent, and equals and hashCode cover all seven fields.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName

class TripResponse {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("startDate")
    val startDate: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    /**
     * These ids are plain strings; nothing here checks that they match any item in
     * TripsResponse.items or orderList.
     */
    @SerializedName("startTimelineItemId")
    val startTimelineItemId: String? = null

    @SerializedName("endTimelineItemId")
    val endTimelineItemId: String? = null

    /**
     * Compared with List equality, so the same names in a different order make two trips unequal.
     */
    @SerializedName("nameSuggestions")
    val nameSuggestions: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (startTimelineItemId != other.startTimelineItemId) return false
        if (endTimelineItemId != other.endTimelineItemId) return false
        if (nameSuggestions != other.nameSuggestions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (startTimelineItemId?.hashCode() ?: 0)
        result = 31 * result + (endTimelineItemId?.hashCode() ?: 0)
        result = 31 * result + (nameSuggestions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TripResponse(id=$id, name=$name, startDate=$startDate, endDate=$endDate, startTimelineItemId=$startTimelineItemId, endTimelineItemId=$endTimelineItemId, nameSuggestions=$nameSuggestions)"
    }
}
