package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Color and text are kept as raw strings, and nothing here checks their format.
 */
data class TagElement(
    @JsonName("color")
    val color: String?,
    @JsonName("text")
    val text: String?,
    @JsonName("type")
    override val type: String?,
): UiElement
