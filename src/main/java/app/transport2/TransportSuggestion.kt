package app.transport2

import com.google.gson.annotations.SerializedName as JsonName

data class TransportSuggestion(
    @field:JsonName("id")
    val id: String?,
    @field:JsonName("dateTimeStart")
    val dateTimeStart: String?,
    @field:JsonName("dateTimeEnd")
    val dateTimeEnd: String?,
    @field:JsonName("startLatitude")
    val startLatitude: Double?,
    @field:JsonName("startLongitude")
    val startLongitude: Double?,
    @field:JsonName("endLatitude")
    val endLatitude: Double?,
    @field:JsonName("endLongitude")
    val endLongitude: Double?,
    @field:JsonName("data")
    val data: Data?,
    @field:JsonName("createdBy")
    val createdBy: String?,
    @field:JsonName("isDisabledByUser")
    val isDisabledByUser: Boolean?,
    @field:JsonName("level")
    val level: String?,
    @field:JsonName("category")
    val category: String?,
    @field:JsonName("visibleFromUTC")
    val visibleFromUTC: String?,
    @field:JsonName("visibleToUTC")
    val visibleToUTC: String?
):Suggestion {
    /**
     * Always AddTransport, whatever the payload holds, even when data is null.
     */
    override fun getType(): Suggestion.SuggestionType {
        return Suggestion.SuggestionType.AddTransport
    }

    /**
     * Keys in this nested object are PascalCase, unlike the camelCase keys outside it. Each
     * JsonName must match the payload exactly, so a property can be renamed but its name string
     * cannot.
     */
    data class Data(
        @field:JsonName("OrderDate")
        val orderDate: String?,
        @field:JsonName("StartLocationRadiusInMeters")
        val startLocationRadiusInMeters: Int?,
        @field:JsonName("EndLocationRadiusInMeters")
        val endLocationRadiusInMeters: Int?,
        @field:JsonName("RuleName")
        val ruleName: String?,
        @field:JsonName("TransportOptions")
        val transportOptions: List<TransportOption>?,
        @field:JsonName("SuggestedTransportOption")
        val suggestedTransportOption: String?,
        @field:JsonName("Notifications")
        val notifications: List<Notification>?
    ) {
        /**
         * "RadiusIsMeters" is kept as the payload spells it, and the property follows that
         * spelling.
         */
        data class Notification(
            @field:JsonName("Id")
            val id: String?,
            @field:JsonName("SendDateTime")
            val sendDateTime: String?,
            @field:JsonName("Deeplink")
            val deeplink: String?,
            @field:JsonName("Latitude")
            val latitude: Double?,
            @field:JsonName("Longitude")
            val longitude: Double?,
            @field:JsonName("RadiusIsMeters")
            val radiusIsMeters: Int?,
            @field:JsonName("Message")
            val message: String?,
            @field:JsonName("IconLink")
            val iconLink: String?,
            @field:JsonName("IconCharacter")
            val iconCharacter: String?,
            @field:JsonName("IconColor")
            val iconColor: String?
        )

        /**
         * sort may be null, so any ordering by it must decide where options without a value go.
         */
        data class TransportOption(
            @field:JsonName("Type")
            val type: String?,
            @field:JsonName("Exclude")
            val exclude: Boolean?,
            @field:JsonName("Preferred")
            val preferred: Boolean?,
            @field:JsonName("Source")
            val source: String?,
            @field:JsonName("Sort")
            val sort: Int?
        )
    }
}
