package app.content.elements

import ap.c

/**
 * Elements are UiElements themselves, so grids can nest, and columns may be null.
 */
data class GridElement(@c("columns") val columns: Int?,
                       @c("elements") val elements: List<UiElement>?,
                       @c("type") override val type: String?
) : UiElement
