package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike TabBarElement page items, this list may be null but holds no null entries.
 */
data class VerticalStackElement(
    @JsonName("elements")
    val elements: List<UiElement>?,
    @JsonName("type")
    override val type: String?,
): UiElement
