/*
 * Gson-mapped tab bar UI element holding a nullable tint color and a nullable list of pages, each
 * page with its own child elements.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class TabBarElement(
    @SerializedName("pages")
    val pages: List<TabBarElement.Page>?,
    @SerializedName("tintColor")
    val tintColor: String?,
    @SerializedName("type")
    override val type: String?
): UiElement {
    /**
     * Page does not implement UiElement, so its type is a plain property, and its pageItems list
     * may itself contain null entries.
     */
    data class Page(
        @SerializedName("pageItems")
        val pageItems: List<UiElement?>?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?
    )
}
