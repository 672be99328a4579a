/*
 * Gson model of a list element whose items are read from the "listItems" array.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class ListElement(
        @SerializedName("listItems") val listItems: List<Item>?,
        @SerializedName("type") override val type: String?
) : UiElement {

    /**
     * Each item has a deep link, image URL, title and subtitle, and any of them is null when
     * absent.
     */
    data class Item(
            @SerializedName("deepLink") val deepLink: String?,
            @SerializedName("imageUrl") val imageUrl: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("title") val title: String?
    )
}
