/*
 * Gson model of a photo entry: pixel height and width, a photo reference and attributions, all
 * nullable.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class PhotoResponse(
    @field:SerializedName("html_attributions")
    val htmlAttributions: List<Any>?,
    @field:SerializedName("height")
    val height: Int?,
    @field:SerializedName("width")
    val width: Int?,
    @field:SerializedName("photo_reference")
    val photoReference: String?
)
