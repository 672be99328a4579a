package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

/**
 * titleType is a raw string kept separately from the element's own type.
 */
data class TitleElement(
    @JsonName("title")
    val title: String?,
    @JsonName("titleType")
    val titleType: String?,
    @JsonName("type")
    override val type: String?
): UiElement
