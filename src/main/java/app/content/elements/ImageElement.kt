/*
 * Gson model of an image element with its URL, an alignment and a width given as an integer
 * percentage.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class ImageElement(
        @SerializedName("type") override val type: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("alignment") val alignment: String?,
        @SerializedName("widthPercentage") val widthPercentage: Int?
) : UiElement
