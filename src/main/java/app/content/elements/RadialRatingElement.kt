/*
 * Gson model of a radial rating UiElement; value and color arrive as plain strings, and type
 * overrides the interface property.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class RadialRatingElement(
    @SerializedName("type")
    override val type: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
) : UiElement
