/*
 * Top-level payload holding three parallel lists: trips, itinerary items, and ordering entries
 * that tie timeline items to trips and days. Gson fills each list from its key and leaves it null
 * when the key is absent, which is not the same as an empty list. Equality and hashing compare the
 * three lists element by element, in order.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName

class TripsResponse {
    @SerializedName("trips")
    val trips: List<TripResponse>? = null

    /**
     * Elements are typed by the ItineraryItem interface; TrainResponse is one class that
     * implements it, and list equality uses each element's own equals.
     */
    @SerializedName("items")
    val items: List<ItineraryItem>? = null

    @SerializedName("orderList")
    val orderList: List<Order>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripsResponse) return false

        if (trips != other.trips) return false
        if (items != other.items) return false
        if (orderList != other.orderList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trips?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (orderList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TripsResponse(trips=$trips, items=$items, orderList=$orderList)"
    }

    /**
     * One ordering entry linking a timeline item to a trip, a trip item and a day, with Int fields
     * dayId and ind; missing keys stay null.
     */
    class Order {
        @SerializedName("timelineItemId")
        val timelineItemId: String? = null

        @SerializedName("tripId")
        val tripId: String? = null

        @SerializedName("tripItemId")
        val tripItemId: String? = null

        @SerializedName("visFrom")
        val visFrom: String? = null

        @SerializedName("visTo")
        val visTo: String? = null

        @SerializedName("dayId")
        val dayId: Int? = null

        @SerializedName("ind")
        val ind: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order) return false

            if (timelineItemId != other.timelineItemId) return false
            if (tripId != other.tripId) return false
            if (tripItemId != other.tripItemId) return false
            if (visFrom != other.visFrom) return false
            if (visTo != other.visTo) return false
            if (dayId != other.dayId) return false
            if (ind != other.ind) return false

            return true
        }

        /**
         * Worked example: if only dayId = 2 is set, the five string fields give 0, dayId makes 31
         * * 0 + 2 = 2, and the null ind makes 31 * 2 + 0 = 62.
         */
        override fun hashCode(): Int {
            var result = timelineItemId?.hashCode() ?: 0
            result = 31 * result + (tripId?.hashCode() ?: 0)
            result = 31 * result + (tripItemId?.hashCode() ?: 0)
            result = 31 * result + (visFrom?.hashCode() ?: 0)
            result = 31 * result + (visTo?.hashCode() ?: 0)
            result = 31 * result + (dayId?.hashCode() ?: 0)
            result = 31 * result + (ind?.hashCode() ?: 0)
            return result
        }

        /**
         * This text labels visFrom and visTo as visibleFrom and visibleTo, so the labels differ
         * from both the property names and the JSON keys.
         */
        override fun toString(): String {
            return "Order(timelineItemId=$timelineItemId, tripId=$tripId, tripItemId=$tripItemId, visibleFrom=$visFrom, visibleTo=$visTo, dayId=$dayId, ind=$ind)"
        }
    }
}
