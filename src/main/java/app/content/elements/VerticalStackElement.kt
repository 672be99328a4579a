/*
 * Gson-mapped vertical stack element holding a nullable list of non-null child UiElements.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class VerticalStackElement(
    @SerializedName("elements")
    val elements: List<UiElement>?,
    @SerializedName("type")
    override val type: String?,
): UiElement
