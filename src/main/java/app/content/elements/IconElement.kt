/*
 * Gson model of an icon element that carries only an image URL.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class IconElement(@SerializedName("imageUrl") val imageUrl: String?,
                       @SerializedName("type") override val type: String?
) : UiElement
