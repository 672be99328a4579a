/*
 * Gson model of a button element with a color, a title and a deeplink, all nullable.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class ButtonElement(
        @SerializedName("buttonColor") val buttonColor: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") override val type: String?
) : UiElement
