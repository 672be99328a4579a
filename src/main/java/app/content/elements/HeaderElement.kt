/*
 * Gson model of a header element with an image URL, plus label text and label color.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class HeaderElement(@SerializedName("imageUrl") val imageUrl: String?,
                         @SerializedName("labelText") val labelText: String?,
                         @SerializedName("labelColor") val labelColor: String?,
                         @SerializedName("type") override val type: String?
) : UiElement
