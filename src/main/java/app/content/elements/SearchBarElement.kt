package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields are nullable, so consumers must handle absent action, text or type.
 */
data class SearchBarElement(
    @JsonName("action")
    val action: String?,
    @JsonName("text")
    val text: String?,
    @JsonName("type")
    override val type: String?
): UiElement
