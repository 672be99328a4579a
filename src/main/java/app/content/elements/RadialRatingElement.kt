package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * value is a String, not a number; numeric use needs parsing.
 */
data class RadialRatingElement(
    @c("type")
    override val type: String?,
    @c("color")
    val color: String?,
    @c("description")
    val description: String?,
    @c("title")
    val title: String?,
    @c("value")
    val value: String?
) : UiElement
