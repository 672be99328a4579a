package app.maps.model

import ap.c

/**
 * htmlAttributions has untyped elements that callers must check or cast before use.
 */
data class PlaceDetailsResponse(
    @c("html_attributions")
    val htmlAttributions: List<Any?>?,
    @c("result")
    val result: Result?,
    @c("status")
    val status: String?
) {
    /**
     * Every field is nullable and must be null-checked. rating here is a Double, while
     * Review.rating is a whole Int.
     */
    data class Result(
        @c("address_components")
        val addressComponents: List<AddressComponent?>?,
        @c("adr_address")
        val adrAddress: String?,
        @c("formatted_address")
        val formattedAddress: String?,
        @c("formatted_phone_number")
        val formattedPhoneNumber: String?,
        @c("geometry")
        val geometry: Geometry?,
        @c("icon")
        val icon: String?,
        @c("id")
        val id: String?,
        @c("international_phone_number")
        val internationalPhoneNumber: String?,
        @c("name")
        val name: String?,
        @c("opening_hours")
        val openingHours: OpeningHours?,
        @c("photos")
        val photos: List<PhotoResponse?>?,
        @c("place_id")
        val placeId: String?,
        @c("rating")
        val rating: Double?,
        @c("reference")
        val reference: String?,
        @c("reviews")
        val reviews: List<Review?>?,
        @c("scope")
        val scope: String?,
        @c("types")
        val types: List<String?>?,
        @c("url")
        val url: String?,
        @c("utc_offset")
        val utcOffset: Int?,
        @c("vicinity")
        val vicinity: String?,
        @c("user_ratings_total")
        val userRatingsTotal: Int?,
        @c("website")
        val website: String?
    ) {
        data class Geometry(
            @c("location")
            val location: Location?,
            @c("viewport")
            val viewport: Viewport?
        ) {
            /**
             * lat and lng are each nullable, so a Location may carry only one coordinate.
             */
            data class Location(
                @c("lat")
                val lat: Double?,
                @c("lng")
                val lng: Double?
            )

            /**
             * Northeast and Southwest have the same shape but are separate types, so one cannot be
             * passed where the other is expected.
             */
            data class Viewport(
                @c("northeast")
                val northeast: Northeast?,
                @c("southwest")
                val southwest: Southwest?
            ) {
                data class Northeast(
                    @c("lat")
                    val lat: Double?,
                    @c("lng")
                    val lng: Double?
                )

                data class Southwest(
                    @c("lat")
                    val lat: Double?,
                    @c("lng")
                    val lng: Double?
                )
            }
        }

        /**
         * weekdayText elements are non-null, unlike types. periods keeps untyped elements that
         * callers must cast.
         */
        data class OpeningHours(
            @c("open_now")
            val openNow: Boolean?,
            @c("periods")
            val periods: List<Any?>?,
            @c("weekday_text")
            val weekdayText: List<String>?
        )

        /**
         * time is a 32-bit Int, so values above 2,147,483,647 cannot be held.
         */
        data class Review(
            @c("author_name")
            val authorName: String?,
            @c("author_url")
            val authorUrl: String?,
            @c("language")
            val language: String?,
            @c("profile_photo_url")
            val profilePhotoUrl: String?,
            @c("rating")
            val rating: Int?,
            @c("relative_time_description")
            val relativeTimeDescription: String?,
            @c("text")
            val text: String?,
            @c("time")
            val time: Int?
        )
    }
}
