package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable, so the renderer must cope with any one missing.
 */
data class AlertElement(
        @c("alertType") val alertType: String?,
        @c("text") val text: String?,
        @c("type") override val type: String?
) : UiElement
