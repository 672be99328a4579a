/*
 * Gson-mapped search bar UI element, with nullable action, text and type read from JSON.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class SearchBarElement(
    @SerializedName("action")
    val action: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    override val type: String?
): UiElement
