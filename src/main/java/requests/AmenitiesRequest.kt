/*
 * Holds an amenities block for Gson, made of a heading and body plus a nested list of Content
 * entries.
 */
package requests

import com.google.gson.annotations.SerializedName

data class AmenitiesRequest(
    @SerializedName("Heading") val heading: String?,
    @SerializedName("Body") val body: String?,
    @SerializedName("Content") val content: List<Content>?
) {
    /**
     * order, content and imageHeader default to null and may be left out. The other fields must be
     * passed, though null is allowed.
     */
    data class Content(
        @SerializedName("Order") val order: Int? = null,
        @SerializedName("Heading") val heading: String?,
        @SerializedName("Body") val body: String?,
        @SerializedName("Content") val content: List<String>? = null,
        @SerializedName("ImageHeader") val imageHeader: String? = null,
        @SerializedName("IconLink") val iconLink: String?,
        @SerializedName("IconCharacter") val iconCharacter: String?,
        @SerializedName("IconColor") val iconColor: String?,
        @SerializedName("IsNegotiated") val isNegotiated: Boolean?,
    )
}
