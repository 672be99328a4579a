package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * FontSize and every other field are nullable, so callers need their own defaults.
 */
data class ParagraphElement(@c("fontColor") val fontColor: String?,
                            @c("fontSize") val fontSize: Int?,
                            @c("text") val text: String?,
                            @c("textAlignment") val textAlignment: String?,
                            @c("dataType") val dataType: String?,
                            @c("type") override val type: String?
) : UiElement
