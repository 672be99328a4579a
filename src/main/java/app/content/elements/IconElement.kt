package app.content.elements

import ap.c

/**
 * Only an image URL and a type, and both may be null.
 */
data class IconElement(@c("imageUrl") val imageUrl: String?,
                       @c("type") override val type: String?
) : UiElement
