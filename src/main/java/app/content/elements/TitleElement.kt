/*
 * Gson-mapped title UI element, where titleType is a separate string from the UiElement type.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class TitleElement(
    @SerializedName("title")
    val title: String?,
    @SerializedName("titleType")
    val titleType: String?,
    @SerializedName("type")
    override val type: String?
): UiElement
