/*
 * Holds a transport-route itinerary entry as Gson reads it from JSON, with no logic of its own.
 * The outer class carries the entry's times, endpoints, booking id and flags. The nested Data
 * carries the route's name, totals, prices and a list of segments. Each segment has its own
 * positions, prices, vehicle and website. Every property is nullable, so a key missing from the
 * JSON leaves that property null, and callers must check each one before use.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName

/**
 * The id property implements ItineraryItem's id, so this entry can be used wherever an
 * ItineraryItem is expected. The original start and end times are separate strings next to the
 * current ones, and nothing here parses or compares them. isPassive and isRemovable are nullable,
 * so a missing key gives null, not false.
 */
data class TransportRouteResponse(
    @field:SerializedName("id")
    override val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("dateTimeStart")
    val dateTimeStart: String?,
    @SerializedName("originalDateTimeStart")
    val originalDateTimeStart: String?,
    @SerializedName("startLocation")
    val startLocation: StartLocation?,
    @SerializedName("dateTimeEnd")
    val dateTimeEnd: String?,
    @SerializedName("originalDateTimeEnd")
    val originalDateTimeEnd: String?,
    @SerializedName("endLocation")
    val endLocation: EndLocation?,
    @SerializedName("bookingId")
    val bookingId: String?,
    @SerializedName("isPassive")
    val isPassive: Boolean?,
    @SerializedName("isRemovable")
    val isRemovable: Boolean?,
    @SerializedName("data")
    val data: Data?
) : ItineraryItem {
    /**
     * Start coordinates of the whole entry; unlike the positions inside Data, it has no name
     * field.
     */
    data class StartLocation(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?
    )

    /**
     * Has the same fields as StartLocation but is a separate type, so one cannot be passed where
     * the other is expected.
     */
    data class EndLocation(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?
    )

    /**
     * Inside Data, EndPosition, StartPosition and Price resolve to Data's own nested classes.
     * prices and segments may be null, and so may any element in them, so iteration needs a null
     * check on each item.
     */
    data class Data(
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("duration")
        val duration: Int?,
        @SerializedName("endPosition")
        val endPosition: EndPosition?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("prices")
        val prices: List<Price?>?,
        @SerializedName("segments")
        val segments: List<Segment?>?,
        @SerializedName("startPosition")
        val startPosition: StartPosition?
    ) {
        /**
         * Named end point of the whole route.
         */
        data class EndPosition(
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?,
            @SerializedName("name")
            val name: String?
        )

        /**
         * Gson matches each property by its annotation string. Renaming a property, such as
         * nativeCurreny, is harmless, but changing its string breaks the mapping.
         */
        data class Price(
            @SerializedName("currency")
            val currency: String?,
            @SerializedName("maxPrice")
            val maxPrice: Int?,
            @SerializedName("minPrice")
            val minPrice: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("nativeCurreny")
            val nativeCurreny: String?,
            @SerializedName("nativePrice")
            val nativePrice: Int?,
            @SerializedName("price")
            val price: Int?
        )

        /**
         * One leg of the route. In this class, EndPosition, StartPosition and Price mean Segment's
         * own copies, not Data's, so values cannot be moved between levels without converting. The
         * JSON key isPreferred fills the property preferred.
         */
        data class Segment(
            @SerializedName("agency")
            val agency: String?,
            @SerializedName("distance")
            val distance: Double?,
            @SerializedName("duration")
            val duration: Int?,
            @SerializedName("endPosition")
            val endPosition: EndPosition?,
            @SerializedName("frequency")
            val frequency: Int?,
            @SerializedName("lineName")
            val lineName: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("polyLine")
            val polyLine: String?,
            @SerializedName("prices")
            val prices: List<Price?>?,
            @SerializedName("startPosition")
            val startPosition: StartPosition?,
            @SerializedName("vehicle")
            val vehicle: Vehicle?,
            @SerializedName("website")
            val website: Website?,
            @SerializedName("isPreferred")
            val preferred: Boolean?
        ) {
            // Has the same fields as Data.EndPosition but is a distinct type.
            data class EndPosition(
                @SerializedName("latitude")
                val latitude: Double?,
                @SerializedName("longitude")
                val longitude: Double?,
                @SerializedName("name")
                val name: String?
            )

            // A segment-level copy of Data.Price; the same rule on annotation strings applies.
            data class Price(
                @SerializedName("currency")
                val currency: String?,
                @SerializedName("maxPrice")
                val maxPrice: Int?,
                @SerializedName("minPrice")
                val minPrice: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("nativeCurreny")
                val nativeCurreny: String?,
                @SerializedName("nativePrice")
                val nativePrice: Int?,
                @SerializedName("price")
                val price: Int?
            )

            // Named start point of one segment.
            data class StartPosition(
                @SerializedName("latitude")
                val latitude: Double?,
                @SerializedName("longitude")
                val longitude: Double?,
                @SerializedName("name")
                val name: String?
            )

            // kind and name are free strings, not checked against any fixed set.
            data class Vehicle(
                @SerializedName("kind")
                val kind: String?,
                @SerializedName("name")
                val name: String?
            )

            // Both the name and the url are kept as raw strings, exactly as received.
            data class Website(
                @SerializedName("name")
                val name: String?,
                @SerializedName("url")
                val url: String?
            )
        }

        /**
         * Declared after Segment, yet it is still the type of Data's startPosition.
         */
        data class StartPosition(
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?,
            @SerializedName("name")
            val name: String?
        )
    }
}
