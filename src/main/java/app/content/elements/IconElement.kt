package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * Only an image URL and a type, and both may be null.
 */
data class IconElement(@c("imageUrl") val imageUrl: String?,
                       @c("type") override val type: String?
) : UiElement
