package requests

import ap.c

data class AmenitiesRequest(
    @c("Heading") val heading: String?,
    @c("Body") val body: String?,
    @c("Content") val content: List<Content>?
) {
    /**
     * Only order, content and imageHeader default to null. Every other field must be passed
     * explicitly, even when null.
     */
    data class Content(
        @c("Order") val order: Int? = null,
        @c("Heading") val heading: String?,
        @c("Body") val body: String?,
        @c("Content") val content: List<String>? = null,
        @c("ImageHeader") val imageHeader: String? = null,
        @c("IconLink") val iconLink: String?,
        @c("IconCharacter") val iconCharacter: String?,
        @c("IconColor") val iconColor: String?,
        @c("IsNegotiated") val isNegotiated: Boolean?,
    )
}
