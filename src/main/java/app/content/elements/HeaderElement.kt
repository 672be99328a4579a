package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * All four fields are nullable, so any label or image may be absent.
 */
data class HeaderElement(@c("imageUrl") val imageUrl: String?,
                         @c("labelText") val labelText: String?,
                         @c("labelColor") val labelColor: String?,
                         @c("type") override val type: String?
) : UiElement
