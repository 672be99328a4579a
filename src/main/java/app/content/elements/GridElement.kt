/*
 * Gson model of a grid element holding nested UiElements and a column count.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class GridElement(@SerializedName("columns") val columns: Int?,
                       @SerializedName("elements") val elements: List<UiElement>?,
                       @SerializedName("type") override val type: String?
) : UiElement
