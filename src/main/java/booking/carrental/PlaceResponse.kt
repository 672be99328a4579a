package booking.carrental

/**
 * Every property is nullable, so readers must null-check even id, which fulfils ItineraryItem.
 * bookingId is typed Any?, so its runtime type must be checked before use.
 */
data class PlaceResponse(
        @field:ap.c("id")
        override val id: String?,
        @field:ap.c("type")
        val type: String?,
        @field:ap.c("dateTimeStart")
        val dateTimeStart: String?,
        @field:ap.c("originalDateTimeStart")
        val originalDateTimeStart: String?,
        @field:ap.c("startLocation")
        val startLocation: StartLocation?,
        @field:ap.c("dateTimeEnd")
        val dateTimeEnd: String?,
        @field:ap.c("originalDateTimeEnd")
        val originalDateTimeEnd: String?,
        @field:ap.c("endLocation")
        val endLocation: EndLocation?,
        @field:ap.c("bookingId")
        val bookingId: Any?,
        @field:ap.c("isPassive")
        val isPassive: Boolean?,
        @field:ap.c("isRemovable")
        val isRemovable: Boolean?,
        @field:ap.c("data")
        val data: Data?
) : ItineraryItem {

    /**
     * StartLocation and EndLocation have the same fields but are distinct types, so one can't be
     * passed where the other is expected.
     */
    data class StartLocation(
            @field:ap.c("latitude")
            val latitude: Double?,
            @field:ap.c("longitude")
            val longitude: Double?
    )

    data class EndLocation(
            @field:ap.c("latitude")
            val latitude: Double?,
            @field:ap.c("longitude")
            val longitude: Double?
    )

    /**
     * review reuses HotelResponse.Data2.Review, so any change to that class also changes this one.
     * Photo URLs are held in a single string, not a list.
     */
    data class Data(
            @field:ap.c("name")
            val name: String?,
            @field:ap.c("externalId")
            val externalId: String?,
            @field:ap.c("category")
            val category: String?,
            @field:ap.c("rating")
            val rating: Double?,
            @field:ap.c("summary")
            val summary: String?,
            @field:ap.c("phone")
            val phone: String?,
            @field:ap.c("website")
            val website: String?,
            @field:ap.c("visitingHours")
            val visitingHours: String?,
            @field:ap.c("photoURLsString")
            val photoURLsString: String?,
            @field:ap.c("filterName")
            val filterName: String?,
            @field:ap.c("filterIconUrl")
            val filterIconUrl: String?,
            @field:ap.c("filterColorString")
            val filterColorString: String?,
            @field:ap.c("description")
            val description: String?,
            @field:ap.c("address")
            val address: Address?,
            @field:ap.c("review")
            val review: HotelResponse.Data2.Review?
    ) {
        data class Address(
                @field:ap.c("addressLine1")
                val addressLine1: String?,
                @field:ap.c("addressLine2")
                val addressLine2: String?,
                @field:ap.c("postalCode")
                val postalCode: String?,
                @field:ap.c("city")
                val city: String?,
                @field:ap.c("country")
                val country: String?
        )
    }
}
