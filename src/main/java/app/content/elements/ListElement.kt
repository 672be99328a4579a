package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * Item has the same four fields as BannerElement.Banner but is a separate type.
 */
data class ListElement(
        @c("listItems") val listItems: List<Item>?,
        @c("type") override val type: String?
) : UiElement {

    data class Item(
            @c("deepLink") val deepLink: String?,
            @c("imageUrl") val imageUrl: String?,
            @c("subtitle") val subtitle: String?,
            @c("title") val title: String?
    )
}
