/*
 * Gson-mapped spacing UI element carrying a nullable spacingMultiplier and type read from JSON.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class SpacingElement(
    @SerializedName("spacingMultiplier")
    val spacingMultiplier: Double?,
    @SerializedName("type")
    override val type: String?
): UiElement
