package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

/**
 * spacingMultiplier may be null, so callers choose the fallback when it is absent.
 */
data class SpacingElement(
    @JsonName("spacingMultiplier")
    val spacingMultiplier: Double?,
    @JsonName("type")
    override val type: String?
): UiElement
