package booking.carrental

import ap.c

/**
 * Every property is nullable, including id, which overrides the one from ItineraryItem, so callers
 * must handle null at each level. Only id uses the field: use-site target, which puts its
 * annotation on the backing field; the others follow Kotlin's default target.
 */
data class TransportRouteResponse(
    @field:c("id")
    override val id: String?,
    @c("type")
    val type: String?,
    @c("dateTimeStart")
    val dateTimeStart: String?,
    @c("originalDateTimeStart")
    val originalDateTimeStart: String?,
    @c("startLocation")
    val startLocation: StartLocation?,
    @c("dateTimeEnd")
    val dateTimeEnd: String?,
    @c("originalDateTimeEnd")
    val originalDateTimeEnd: String?,
    @c("endLocation")
    val endLocation: EndLocation?,
    @c("bookingId")
    val bookingId: String?,
    @c("isPassive")
    val isPassive: Boolean?,
    @c("isRemovable")
    val isRemovable: Boolean?,
    @c("data")
    val data: Data?
) : ItineraryItem {
    /**
     * This has the same shape as EndLocation but is a separate type. Data classes compare by
     * value, yet a StartLocation never equals an EndLocation with the same coordinates.
     */
    data class StartLocation(
        @c("latitude")
        val latitude: Double?,
        @c("longitude")
        val longitude: Double?
    )

    data class EndLocation(
        @c("latitude")
        val latitude: Double?,
        @c("longitude")
        val longitude: Double?
    )

    /**
     * Both lists and each of their elements may be null, so a null list and an empty list are
     * separate cases.
     */
    data class Data(
        @c("distance")
        val distance: Double?,
        @c("duration")
        val duration: Int?,
        @c("endPosition")
        val endPosition: EndPosition?,
        @c("name")
        val name: String?,
        @c("prices")
        val prices: List<Price?>?,
        @c("segments")
        val segments: List<Segment?>?,
        @c("startPosition")
        val startPosition: StartPosition?
    ) {
        /**
         * This is a separate type from Segment.EndPosition even though the fields match, so values
         * don't pass from one to the other without copying.
         */
        data class EndPosition(
            @c("latitude")
            val latitude: Double?,
            @c("longitude")
            val longitude: Double?,
            @c("name")
            val name: String?
        )

        data class Price(
            @c("currency")
            val currency: String?,
            @c("maxPrice")
            val maxPrice: Int?,
            @c("minPrice")
            val minPrice: Int?,
            @c("name")
            val name: String?,
            @c("nativeCurreny")
            val nativeCurreny: String?,
            @c("nativePrice")
            val nativePrice: Int?,
            @c("price")
            val price: Int?
        )

        /**
         * Inside Segment, the names Price, EndPosition and StartPosition resolve to the nested
         * Segment types, not to the Data-level types that share those names.
         */
        data class Segment(
            @c("agency")
            val agency: String?,
            @c("distance")
            val distance: Double?,
            @c("duration")
            val duration: Int?,
            @c("endPosition")
            val endPosition: EndPosition?,
            @c("frequency")
            val frequency: Int?,
            @c("lineName")
            val lineName: String?,
            @c("name")
            val name: String?,
            @c("polyLine")
            val polyLine: String?,
            @c("prices")
            val prices: List<Price?>?,
            @c("startPosition")
            val startPosition: StartPosition?,
            @c("vehicle")
            val vehicle: Vehicle?,
            @c("website")
            val website: Website?,
            @c("isPreferred")
            val preferred: Boolean?
        ) {
            data class EndPosition(
                @c("latitude")
                val latitude: Double?,
                @c("longitude")
                val longitude: Double?,
                @c("name")
                val name: String?
            )

            data class Price(
                @c("currency")
                val currency: String?,
                @c("maxPrice")
                val maxPrice: Int?,
                @c("minPrice")
                val minPrice: Int?,
                @c("name")
                val name: String?,
                @c("nativeCurreny")
                val nativeCurreny: String?,
                @c("nativePrice")
                val nativePrice: Int?,
                @c("price")
                val price: Int?
            )

            data class StartPosition(
                @c("latitude")
                val latitude: Double?,
                @c("longitude")
                val longitude: Double?,
                @c("name")
                val name: String?
            )

            data class Vehicle(
                @c("kind")
                val kind: String?,
                @c("name")
                val name: String?
            )

            data class Website(
                @c("name")
                val name: String?,
                @c("url")
                val url: String?
            )
        }

        data class StartPosition(
            @c("latitude")
            val latitude: Double?,
            @c("longitude")
            val longitude: Double?,
            @c("name")
            val name: String?
        )
    }
}
