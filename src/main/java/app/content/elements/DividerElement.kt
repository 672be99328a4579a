package app.content.elements

import ap.c

/**
 * This element carries only its type and has nothing else to configure.
 */
data class DividerElement(@c("type") override val type: String?) : UiElement
