/*
 * Gson-mapped tag UI element with nullable color, text and type read from JSON.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class TagElement(
    @SerializedName("color")
    val color: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    override val type: String?,
): UiElement
