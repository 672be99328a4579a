/*
 * Holds the transport suggestion payload that Gson builds from JSON, with a top-level record whose
 * nested Data object carries a list of transport options and a list of notifications. Every
 * property is nullable because Gson sets fields by reflection, so a key missing from the JSON
 * leaves its property null instead of failing. The field: target puts each SerializedName on the
 * backing field, which is where Gson reads it.
 */
package app.transport2

import com.google.gson.annotations.SerializedName

/**
 * Times and visibility bounds stay as the raw strings from the payload and are never parsed here,
 * so a malformed value gets through deserialization unchanged. As a data class, equality and
 * hashCode compare all fourteen properties, including the nested Data.
 */
data class TransportSuggestion(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("dateTimeStart")
    val dateTimeStart: String?,
    @field:SerializedName("dateTimeEnd")
    val dateTimeEnd: String?,
    @field:SerializedName("startLatitude")
    val startLatitude: Double?,
    @field:SerializedName("startLongitude")
    val startLongitude: Double?,
    @field:SerializedName("endLatitude")
    val endLatitude: Double?,
    @field:SerializedName("endLongitude")
    val endLongitude: Double?,
    @field:SerializedName("data")
    val data: Data?,
    @field:SerializedName("createdBy")
    val createdBy: String?,
    @field:SerializedName("isDisabledByUser")
    val isDisabledByUser: Boolean?,
    @field:SerializedName("level")
    val level: String?,
    @field:SerializedName("category")
    val category: String?,
    @field:SerializedName("visibleFromUTC")
    val visibleFromUTC: String?,
    @field:SerializedName("visibleToUTC")
    val visibleToUTC: String?
):Suggestion {
    /**
     * Gives the same constant for every instance, whatever the category, level or isDisabledByUser
     * values are.
     */
    override fun getType(): Suggestion.SuggestionType {
        return Suggestion.SuggestionType.AddTransport
    }

    /**
     * Keys in this nested object are PascalCase, unlike the camelCase keys outside it. Each
     * SerializedName must match the payload exactly, so a property can be renamed but its name string
     * cannot.
     */
    data class Data(
        @field:SerializedName("OrderDate")
        val orderDate: String?,
        @field:SerializedName("StartLocationRadiusInMeters")
        val startLocationRadiusInMeters: Int?,
        @field:SerializedName("EndLocationRadiusInMeters")
        val endLocationRadiusInMeters: Int?,
        @field:SerializedName("RuleName")
        val ruleName: String?,
        @field:SerializedName("TransportOptions")
        val transportOptions: List<TransportOption>?,
        @field:SerializedName("SuggestedTransportOption")
        val suggestedTransportOption: String?,
        @field:SerializedName("Notifications")
        val notifications: List<Notification>?
    ) {
        /**
         * Each notification sits at its own point, with a radius and with message and icon fields,
         * and every one of these may be absent.
         */
        data class Notification(
            @field:SerializedName("Id")
            val id: String?,
            @field:SerializedName("SendDateTime")
            val sendDateTime: String?,
            @field:SerializedName("Deeplink")
            val deeplink: String?,
            @field:SerializedName("Latitude")
            val latitude: Double?,
            @field:SerializedName("Longitude")
            val longitude: Double?,
            @field:SerializedName("RadiusIsMeters")
            val radiusIsMeters: Int?,
            @field:SerializedName("Message")
            val message: String?,
            @field:SerializedName("IconLink")
            val iconLink: String?,
            @field:SerializedName("IconCharacter")
            val iconCharacter: String?,
            @field:SerializedName("IconColor")
            val iconColor: String?
        )

        /**
         * Exclude and Preferred are nullable Booleans, so a missing key reads as null, not false,
         * and Sort may also be null.
         */
        data class TransportOption(
            @field:SerializedName("Type")
            val type: String?,
            @field:SerializedName("Exclude")
            val exclude: Boolean?,
            @field:SerializedName("Preferred")
            val preferred: Boolean?,
            @field:SerializedName("Source")
            val source: String?,
            @field:SerializedName("Sort")
            val sort: Int?
        )
    }
}
