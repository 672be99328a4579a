package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * This uses lowercase "deeplink", unlike the "deepLink" in Banner and ListElement items.
 */
data class ButtonElement(
        @c("buttonColor") val buttonColor: String?,
        @c("deeplink") val deeplink: String?,
        @c("title") val title: String?,
        @c("type") override val type: String?
) : UiElement
