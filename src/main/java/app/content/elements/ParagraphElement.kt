/*
 * Gson model of a paragraph element holding text with a font color, integer font size, text
 * alignment and dataType, all nullable.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class ParagraphElement(@SerializedName("fontColor") val fontColor: String?,
                            @SerializedName("fontSize") val fontSize: Int?,
                            @SerializedName("text") val text: String?,
                            @SerializedName("textAlignment") val textAlignment: String?,
                            @SerializedName("dataType") val dataType: String?,
                            @SerializedName("type") override val type: String?
) : UiElement
