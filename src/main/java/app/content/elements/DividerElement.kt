/*
 * Gson model of a divider element, which carries only its type string.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class DividerElement(@SerializedName("type") override val type: String?) : UiElement
