package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * This element carries only its type and has nothing else to configure.
 */
data class DividerElement(@c("type") override val type: String?) : UiElement
