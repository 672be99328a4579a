package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * Elements are UiElements themselves, so grids can nest, and columns may be null.
 */
data class GridElement(@c("columns") val columns: Int?,
                       @c("elements") val elements: List<UiElement>?,
                       @c("type") override val type: String?
) : UiElement
