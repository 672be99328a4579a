/*
 * Models one place entry of an itinerary as read from JSON, with Gson filling each field from the
 * key named in its SerializedName annotation, so renaming a Kotlin property leaves parsing
 * unchanged but editing an annotation string changes which JSON key is read. The top-level class
 * holds timing, start and end coordinates and flags, and nests a Data block with descriptive
 * details and an address. Every property is nullable, so any key the JSON leaves out arrives as
 * null and readers must check for it.
 */
package booking.carrental

/**
 * id overrides the ItineraryItem member, so it is the value seen wherever this entry is handled
 * through that interface. bookingId is typed Any?, so Gson chooses its runtime type from the JSON
 * value: a number becomes a Double, text a String and an object a map. Start and end times stay
 * plain strings next to their original* counterparts, and nothing here parses or compares them.
 */
data class PlaceResponse(
        @field:com.google.gson.annotations.SerializedName("id")
        override val id: String?,
        @field:com.google.gson.annotations.SerializedName("type")
        val type: String?,
        @field:com.google.gson.annotations.SerializedName("dateTimeStart")
        val dateTimeStart: String?,
        @field:com.google.gson.annotations.SerializedName("originalDateTimeStart")
        val originalDateTimeStart: String?,
        @field:com.google.gson.annotations.SerializedName("startLocation")
        val startLocation: StartLocation?,
        @field:com.google.gson.annotations.SerializedName("dateTimeEnd")
        val dateTimeEnd: String?,
        @field:com.google.gson.annotations.SerializedName("originalDateTimeEnd")
        val originalDateTimeEnd: String?,
        @field:com.google.gson.annotations.SerializedName("endLocation")
        val endLocation: EndLocation?,
        @field:com.google.gson.annotations.SerializedName("bookingId")
        val bookingId: Any?,
        @field:com.google.gson.annotations.SerializedName("isPassive")
        val isPassive: Boolean?,
        @field:com.google.gson.annotations.SerializedName("isRemovable")
        val isRemovable: Boolean?,
        @field:com.google.gson.annotations.SerializedName("data")
        val data: Data?
) : ItineraryItem {

    /**
     * Latitude and longitude are separate nullable doubles, so one can be present without the
     * other, and no range check is applied to either.
     */
    data class StartLocation(
            @field:com.google.gson.annotations.SerializedName("latitude")
            val latitude: Double?,
            @field:com.google.gson.annotations.SerializedName("longitude")
            val longitude: Double?
    )

    /**
     * Has the same shape as StartLocation but is a separate type, so a value of one cannot be
     * passed where the other is expected.
     */
    data class EndLocation(
            @field:com.google.gson.annotations.SerializedName("latitude")
            val latitude: Double?,
            @field:com.google.gson.annotations.SerializedName("longitude")
            val longitude: Double?
    )

    /**
     * review reuses HotelResponse.Data.Review, so any change to that class also changes this one.
     * Photo URLs are held in a single string, not a list.
     */
    data class Data(
            @field:com.google.gson.annotations.SerializedName("name")
            val name: String?,
            @field:com.google.gson.annotations.SerializedName("externalId")
            val externalId: String?,
            @field:com.google.gson.annotations.SerializedName("category")
            val category: String?,
            @field:com.google.gson.annotations.SerializedName("rating")
            val rating: Double?,
            @field:com.google.gson.annotations.SerializedName("summary")
            val summary: String?,
            @field:com.google.gson.annotations.SerializedName("phone")
            val phone: String?,
            @field:com.google.gson.annotations.SerializedName("website")
            val website: String?,
            @field:com.google.gson.annotations.SerializedName("visitingHours")
            val visitingHours: String?,
            @field:com.google.gson.annotations.SerializedName("photoURLsString")
            val photoURLsString: String?,
            @field:com.google.gson.annotations.SerializedName("filterName")
            val filterName: String?,
            @field:com.google.gson.annotations.SerializedName("filterIconUrl")
            val filterIconUrl: String?,
            @field:com.google.gson.annotations.SerializedName("filterColorString")
            val filterColorString: String?,
            @field:com.google.gson.annotations.SerializedName("description")
            val description: String?,
            @field:com.google.gson.annotations.SerializedName("address")
            val address: Address?,
            @field:com.google.gson.annotations.SerializedName("review")
            val review: HotelResponse.Data.Review?
    ) {
        // Holds the address as two free-text lines plus postal code, city and country, each
        // nullable and kept exactly as received with no formatting or validation.
        data class Address(
                @field:com.google.gson.annotations.SerializedName("addressLine1")
                val addressLine1: String?,
                @field:com.google.gson.annotations.SerializedName("addressLine2")
                val addressLine2: String?,
                @field:com.google.gson.annotations.SerializedName("postalCode")
                val postalCode: String?,
                @field:com.google.gson.annotations.SerializedName("city")
                val city: String?,
                @field:com.google.gson.annotations.SerializedName("country")
                val country: String?
        )
    }
}
