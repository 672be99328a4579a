package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * Every property is nullable with no default, so each reader must handle null for each field.
 * latitude and longitude are separate, so one can be present without the other.
 */
data class QuadeLinResponse(
    @c("address")
    val address: String?,
    @c("amenities")
    val amenities: Amenities?,
    @c("city")
    val city: String?,
    @c("corporateCcAcceptance")
    val corporateCcAcceptance: String?,
    @c("country")
    val country: String?,
    @c("description")
    val description: String?,
    @c("emailAddress")
    val emailAddress: String?,
    @c("id")
    val id: String?,
    @c("imageContent")
    val imageContent: String?,
    @c("imageHeader")
    val imageHeader: String?,
    @c("imagePreview")
    val imagePreview: String?,
    @c("images")
    val images: List<String>?,
    @c("latitude")
    val latitude: Double?,
    @c("longitude")
    val longitude: Double?,
    @c("merchantId")
    val merchantId: String?,
    @c("name")
    val name: String?,
    @c("order")
    val order: Int?,
    @c("parkingOptions")
    val parkingOptions: String?,
    @c("phoneNumber")
    val phoneNumber: String?,
    @c("postalCode")
    val postalCode: String?,
    @c("reviewIconCharacter")
    val reviewIconCharacter: String?,
    @c("reviewIconLink")
    val reviewIconLink: String?,
    @c("timelineBanner")
    val timelineBanner: String?,
    @c("type")
    val type: String?,
    @c("website")
    val website: String?
) {
    /**
     * Amenities and each Content entry repeat id, merchantId, partitionKey and uniqueId; nothing
     * here ties them to the outer id or merchantId.
     */
    data class Amenities(
        @c("body")
        val body: String?,
        @c("content")
        val content: List<Content>?,
        @c("heading")
        val heading: String?,
        @c("id")
        val id: String?,
        @c("merchantId")
        val merchantId: String?,
        @c("partitionKey")
        val partitionKey: String?,
        @c("uniqueId")
        val uniqueId: String?
    ) {
        /**
         * order is a nullable Int and the content list is kept as given, so any sort by order must
         * handle null.
         */
        data class Content(
            @c("body")
            val body: String?,
            @c("heading")
            val heading: String?,
            @c("iconCharacter")
            val iconCharacter: String?,
            @c("iconColor")
            val iconColor: String?,
            @c("iconLink")
            val iconLink: String?,
            @c("id")
            val id: String?,
            @c("imageHeader")
            val imageHeader: String?,
            @c("merchantId")
            val merchantId: String?,
            @c("order")
            val order: Int?,
            @c("partitionKey")
            val partitionKey: String?,
            @c("uniqueId")
            val uniqueId: String?
        )
    }
}
