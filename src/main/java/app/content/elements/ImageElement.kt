package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * WidthPercentage is a nullable whole number, and no range is enforced here.
 */
data class ImageElement(
        @c("type") override val type: String?,
        @c("imageUrl") val imageUrl: String?,
        @c("alignment") val alignment: String?,
        @c("widthPercentage") val widthPercentage: Int?
) : UiElement
