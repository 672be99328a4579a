package app.maps.model

import ap.c

/**
 * height and width are nullable Ints; check both before computing any size.
 */
data class PhotoResponse(
    @field:c("html_attributions")
    val htmlAttributions: List<Any>?,
    @field:c("height")
    val height: Int?,
    @field:c("width")
    val width: Int?,
    @field:c("photo_reference")
    val photoReference: String?
)
