/*
 * Mirrors the JSON reply for one place's details as a tree of data classes that Gson fills by
 * matching each @SerializedName key. The top level carries a status string and an optional result,
 * and the result nests geometry, opening hours, photos and reviews. Every property is nullable, so
 * a key missing from the JSON leaves its property null instead of stopping the parse, and callers
 * must null-check at each level before reading deeper.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

/**
 * htmlAttributions is List<Any?>, so its elements arrive as whatever generic types Gson picks for
 * the JSON values.
 */
data class PlaceDetailsResponse(
    @SerializedName("html_attributions")
    val htmlAttributions: List<Any?>?,
    @SerializedName("result")
    val result: Result?,
    @SerializedName("status")
    val status: String?
) {
    data class Result(
        @SerializedName("address_components")
        val addressComponents: List<AddressComponent?>?,
        @SerializedName("adr_address")
        val adrAddress: String?,
        @SerializedName("formatted_address")
        val formattedAddress: String?,
        @SerializedName("formatted_phone_number")
        val formattedPhoneNumber: String?,
        @SerializedName("geometry")
        val geometry: Geometry?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("international_phone_number")
        val internationalPhoneNumber: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("opening_hours")
        val openingHours: OpeningHours?,
        @SerializedName("photos")
        val photos: List<PhotoResponse?>?,
        @SerializedName("place_id")
        val placeId: String?,
        @SerializedName("rating")
        val rating: Double?,
        @SerializedName("reference")
        val reference: String?,
        @SerializedName("reviews")
        val reviews: List<Review?>?,
        @SerializedName("scope")
        val scope: String?,
        @SerializedName("types")
        val types: List<String?>?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("utc_offset")
        val utcOffset: Int?,
        @SerializedName("vicinity")
        val vicinity: String?,
        @SerializedName("user_ratings_total")
        val userRatingsTotal: Int?,
        @SerializedName("website")
        val website: String?
    ) {
        // Position data: location is a single point, and viewport is a bounding box given by two
        // opposite corners.
        data class Geometry(
            @SerializedName("location")
            val location: Location?,
            @SerializedName("viewport")
            val viewport: Viewport?
        ) {
            /**
             * Each coordinate is nullable on its own, so a point is usable only when both lat and
             * lng are non-null.
             */
            data class Location(
                @SerializedName("lat")
                val lat: Double?,
                @SerializedName("lng")
                val lng: Double?
            )

            /**
             * Northeast and Southwest have the same shape but are separate classes, so one cannot
             * be passed where the other is expected without copying its fields.
             */
            data class Viewport(
                @SerializedName("northeast")
                val northeast: Northeast?,
                @SerializedName("southwest")
                val southwest: Southwest?
            ) {
                data class Northeast(
                    @SerializedName("lat")
                    val lat: Double?,
                    @SerializedName("lng")
                    val lng: Double?
                )

                data class Southwest(
                    @SerializedName("lat")
                    val lat: Double?,
                    @SerializedName("lng")
                    val lng: Double?
                )
            }
        }

        // periods stays a list of untyped maps, while weekdayText holds ready-made text lines, one
        // per element of the JSON array.
        data class OpeningHours(
            @SerializedName("open_now")
            val openNow: Boolean?,
            @SerializedName("periods")
            val periods: List<Any?>?,
            @SerializedName("weekday_text")
            val weekdayText: List<String>?
        )

        // time is an Int, so Gson reads it as a 32-bit whole number, and a JSON value outside Int
        // range makes the parse fail.
        data class Review(
            @SerializedName("author_name")
            val authorName: String?,
            @SerializedName("author_url")
            val authorUrl: String?,
            @SerializedName("language")
            val language: String?,
            @SerializedName("profile_photo_url")
            val profilePhotoUrl: String?,
            @SerializedName("rating")
            val rating: Int?,
            @SerializedName("relative_time_description")
            val relativeTimeDescription: String?,
            @SerializedName("text")
            val text: String?,
            @SerializedName("time")
            val time: Int?
        )
    }
}
