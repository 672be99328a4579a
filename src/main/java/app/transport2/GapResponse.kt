/*
 * Gson-mapped record for one gap entry. It holds ids for the gap and for its timeline start and
 * end, a day number, an order, a type string, and a list of suggestions. Every field is nullable
 * and stays null when its key is absent. equals and hashCode compare and combine all seven fields
 * in declaration order, delegating to each Suggestion's own equals.
 */
package app.transport2

import com.google.gson.annotations.SerializedName

class GapResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("timelineStartId")
    var timelineStartId: String? = null

    @SerializedName("timelineEndId")
    var timelineEndId: String? = null

    @SerializedName("dayId")
    var dayId: Int? = null

    @SerializedName("suggestions")
    var suggestions: List<Suggestion>? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("type")
    var type: String? = null


    override fun toString(): String {
        return "GapResponse(id=$id, timelineStartId=$timelineStartId, timelineEndId=$timelineEndId, dayId=$dayId, suggestions=$suggestions, order=$order, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapResponse) return false

        if (this.id != other.id) return false
        if (this.timelineStartId != other.timelineStartId) return false
        if (this.timelineEndId != other.timelineEndId) return false
        if (this.dayId != other.dayId) return false
        if (this.suggestions != other.suggestions) return false
        if (this.order != other.order) return false
        if (this.type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (timelineStartId?.hashCode() ?: 0)
        result = 31 * result + (timelineEndId?.hashCode() ?: 0)
        result = 31 * result + (dayId?.hashCode() ?: 0)
        result = 31 * result + (suggestions?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
