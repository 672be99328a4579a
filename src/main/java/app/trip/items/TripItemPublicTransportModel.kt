/*
 * Holds one public-transport trip item as an immutable value. The outer item carries its timeline
 * placement, its endpoints and its overall duration and distance. The nested Segment class
 * describes each leg of the route, Position names a leg's endpoint, and PriceRange describes a
 * fare. Equality is structural and written by hand at every level, so comparing two items runs
 * through their segment and price lists into each Segment, its Positions and its PriceRanges. Each
 * hashCode combines the same fields its equals compares, in the same order, so equal objects get
 * equal hashes in sets and maps.
 */
package app.trip.items

import app.model.CoordinateApplicationModel
import app.model.TransportMode
import org.joda.time.DateTime

/**
 * Every property is fixed at construction and there are no setters, so a changed item means
 * building a new instance; equals then tells whether anything differs.
 */
class TripItemPublicTransportModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,

    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,

    override val startDateTime: DateTime,
    override val endDateTime: DateTime,
    val startCoordinate: CoordinateApplicationModel?,
    override val endCoordinate: CoordinateApplicationModel?,

    val startName: String,
    val endName: String,
    val priceRanges : List<PriceRange>?,
    val segments: List<Segment>?,
    val durationInMinutes: Int?,
    val distanceInKM: Double?
) : TripItem {

    /**
     * Constant true, so every public-transport item counts as removable; it still takes part in
     * equals and hashCode, where it can never tell two items apart.
     */
    override val isRemovable: Boolean get() = true

    /**
     * Reports Unspecified rather than Transport, unlike the train model, so code that switches on
     * type handles this item in its unspecified case.
     */
    override val type: TripItemType get() = TripItemType.Unspecified

    /**
     * One leg of the route, kept in order in the outer segments list; List equality compares
     * elements pairwise, so the same legs in another order make two items unequal.
     */
    class Segment(
        val vehicle: TransportMode,
        val startPosition: Position,
        val endPosition: Position,
        val durationInMinutes: Int,
        val distanceInKM: Double,
        val agency: String?,
        val polyline: String?,
        /** Name of the line */
        val lineName: String?,
        val frequency: Double?,
        val website: String?,
        /** Price for this route */
        val priceRanges: List<PriceRange>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Segment) return false

            if (vehicle != other.vehicle) return false
            if (startPosition != other.startPosition) return false
            if (endPosition != other.endPosition) return false
            if (durationInMinutes != other.durationInMinutes) return false
            // Using compareTo rather than != gives Double.equals semantics: NaN matches NaN, while
            // 0.0 and -0.0 differ. These are the same cases Double.hashCode separates, so equal
            // segments also hash alike.
            if (distanceInKM.compareTo(other.distanceInKM) != 0) return false
            if (agency != other.agency) return false
            if (polyline != other.polyline) return false
            if (lineName != other.lineName) return false
            if (frequency != other.frequency) return false
            if (website != other.website) return false
            if (priceRanges != other.priceRanges) return false

            return true
        }

        /**
         * Starts from the vehicle hash, then for each later field multiplies by 31 and adds that
         * field's hash, counting null as 0; Int overflow wraps without error. A null priceRanges
         * adds 0 but an empty list adds 1, so null and an empty list stay distinct here, as they
         * do in equals.
         */
        override fun hashCode(): Int {
            var result = vehicle.hashCode()
            result = 31 * result + startPosition.hashCode()
            result = 31 * result + endPosition.hashCode()
            result = 31 * result + durationInMinutes
            result = 31 * result + distanceInKM.hashCode()
            result = 31 * result + (agency?.hashCode() ?: 0)
            result = 31 * result + (polyline?.hashCode() ?: 0)
            result = 31 * result + (lineName?.hashCode() ?: 0)
            result = 31 * result + (frequency?.hashCode() ?: 0)
            result = 31 * result + (website?.hashCode() ?: 0)
            result = 31 * result + (priceRanges?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Segment(" +
                   "vehicle=$vehicle, startPosition=$startPosition, endPosition=$endPosition, " +
                   "durationInMinutes=$durationInMinutes, distanceInKM=$distanceInKM, agency=$agency, " +
                   "polyline=$polyline, lineName=$lineName, frequency=$frequency, website=$website, " +
                   "priceRanges=$priceRanges)"
        }

        /**
         * Endpoint of a segment, equal only when both name and coordinate match, so two stops with
         * the same name at different coordinates remain distinct.
         */
        class Position(
            val coordinate: CoordinateApplicationModel,
            val name: String
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Position) return false

                if (name != other.name) return false
                if (coordinate != other.coordinate) return false

                return true
            }

            /**
             * Name first, then coordinate, the same order equals uses; with a name hash of 5 and a
             * coordinate hash of 2 the result is 31 * 5 + 2 = 157.
             */
            override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + coordinate.hashCode()
                return result
            }

            override fun toString(): String =
                "Position(name=$name, coordinate=$coordinate)"
        }
    }

    /**
     * One fare: currency and price are required, while name, the minimum and maximum bounds and
     * data may be null.
     */
    class PriceRange(
        val name: String?,
        val currency: String,
        val price: Double,
        val minPrice: Double?,
        val maxPrice: Double?,
        val data: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceRange) return false

            if (name != other.name) return false
            if (currency != other.currency) return false
            // Same compareTo comparison as in Segment, which agrees with price.hashCode below on
            // NaN and signed zero.
            if (price.compareTo(other.price) != 0) return false
            if (minPrice != other.minPrice) return false
            if (maxPrice != other.maxPrice) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + currency.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + (minPrice?.hashCode() ?: 0)
            result = 31 * result + (maxPrice?.hashCode() ?: 0)
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "PriceRange(name=$name, currency=$currency, price=$price, minPrice=$minPrice, " +
            "maxPrice=$maxPrice, data=$data)"
    }

    /**
     * Compares all eighteen properties, including the constant isRemovable. The two lists defer to
     * Segment and PriceRange equals. Joda DateTime equality checks both the instant and the
     * chronology, so the same moment stored in another time zone counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripItemPublicTransportModel) return false

        if (tripItemId != other.tripItemId) return false
        if (timelineItemId != other.timelineItemId) return false
        if (tripId != other.tripId) return false
        if (dayId != other.dayId) return false
        if (index != other.index) return false
        if (visibleFrom != other.visibleFrom) return false
        if (visibleTo != other.visibleTo) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (startCoordinate != other.startCoordinate) return false
        if (endCoordinate != other.endCoordinate) return false
        if (isRemovable != other.isRemovable) return false
        if (startName != other.startName) return false
        if (endName != other.endName) return false
        if (priceRanges != other.priceRanges) return false
        if (segments != other.segments) return false
        if (durationInMinutes != other.durationInMinutes) return false
        if (distanceInKM != other.distanceInKM) return false

        return true
    }

    /**
     * Folds the same properties in the same order as equals; dayId and index are added directly as
     * Ints, and nullable values count as 0.
     */
    override fun hashCode(): Int {
        var result = tripItemId.hashCode()
        result = 31 * result + timelineItemId.hashCode()
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + dayId
        result = 31 * result + index
        result = 31 * result + (visibleFrom?.hashCode() ?: 0)
        result = 31 * result + (visibleTo?.hashCode() ?: 0)
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + (startCoordinate?.hashCode() ?: 0)
        result = 31 * result + (endCoordinate?.hashCode() ?: 0)
        result = 31 * result + isRemovable.hashCode()
        result = 31 * result + startName.hashCode()
        result = 31 * result + endName.hashCode()
        result = 31 * result + (priceRanges?.hashCode() ?: 0)
        result = 31 * result + (segments?.hashCode() ?: 0)
        result = 31 * result + (durationInMinutes?.hashCode() ?: 0)
        result = 31 * result + (distanceInKM?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists print through their elements' toString, so the output nests Segment(...),
     * Position(...) and PriceRange(...) text.
     */
    override fun toString(): String =
        "TripItemPublicTransportModel(tripItemId=$tripItemId, timelineItemId=$timelineItemId, " +
        "tripId=$tripId, dayId=$dayId, index=$index, visibleFrom=$visibleFrom, " +
        "visibleTo=$visibleTo, startDateTime=$startDateTime, endDateTime=$endDateTime, " +
        "startCoordinate=$startCoordinate, endCoordinate=$endCoordinate, isRemovable=$isRemovable, " +
        "startName=$startName, endName=$endName, priceRanges=$priceRanges, " +
        "segments=$segments, durationInMinutes=$durationInMinutes, " +
        "distanceInKM=$distanceInKM)"
}
