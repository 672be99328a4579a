/*
 * Holds one deserialized place record: address, coordinates, contact details, image references and
 * an amenities block, each property tied to its JSON key by @SerializedName. The nesting follows
 * the JSON: the outer object owns one Amenities, which owns a list of Content entries. Every
 * property at every level is nullable, so an absent key or a JSON null reaches callers as null
 * rather than a default.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are separate nullable Doubles, so a caller needs both non-null before
 * treating them as a point; images is a list of strings kept apart from the single imageContent,
 * imageHeader and imagePreview strings.
 */
data class QuadeLinResponse(
    @SerializedName("address")
    val address: String?,
    @SerializedName("amenities")
    val amenities: Amenities?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("corporateCcAcceptance")
    val corporateCcAcceptance: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("emailAddress")
    val emailAddress: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageContent")
    val imageContent: String?,
    @SerializedName("imageHeader")
    val imageHeader: String?,
    @SerializedName("imagePreview")
    val imagePreview: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("merchantId")
    val merchantId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("parkingOptions")
    val parkingOptions: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("reviewIconCharacter")
    val reviewIconCharacter: String?,
    @SerializedName("reviewIconLink")
    val reviewIconLink: String?,
    @SerializedName("timelineBanner")
    val timelineBanner: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("website")
    val website: String?
) {
    // Amenities and each Content repeat id, merchantId, partitionKey and uniqueId; nothing in
    // these classes checks that those values agree with the outer record.
    data class Amenities(
        @SerializedName("body")
        val body: String?,
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("heading")
        val heading: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("merchantId")
        val merchantId: String?,
        @SerializedName("partitionKey")
        val partitionKey: String?,
        @SerializedName("uniqueId")
        val uniqueId: String?
    ) {
        /**
         * One amenity entry whose icon is given as separate character, color and link strings;
         * order is held as given, and the list is not sorted by it here.
         */
        data class Content(
            @SerializedName("body")
            val body: String?,
            @SerializedName("heading")
            val heading: String?,
            @SerializedName("iconCharacter")
            val iconCharacter: String?,
            @SerializedName("iconColor")
            val iconColor: String?,
            @SerializedName("iconLink")
            val iconLink: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("imageHeader")
            val imageHeader: String?,
            @SerializedName("merchantId")
            val merchantId: String?,
            @SerializedName("order")
            val order: Int?,
            @SerializedName("partitionKey")
            val partitionKey: String?,
            @SerializedName("uniqueId")
            val uniqueId: String?
        )
    }
}
