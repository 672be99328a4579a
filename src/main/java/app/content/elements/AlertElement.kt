/*
 * Gson model of an alert element with an alert type and its text.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class AlertElement(
        @SerializedName("alertType") val alertType: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("type") override val type: String?
) : UiElement
