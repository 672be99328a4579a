package app.content.elements

import com.google.gson.annotations.SerializedName as JsonName

data class TabBarElement(
    @JsonName("pages")
    val pages: List<TabBarElement.Page>?,
    @JsonName("tintColor")
    val tintColor: String?,
    @JsonName("type")
    override val type: String?
): UiElement {
    /**
     * Page is not a UiElement itself, and pageItems may contain null entries.
     */
    data class Page(
        @JsonName("pageItems")
        val pageItems: List<UiElement?>?,
        @JsonName("title")
        val title: String?,
        @JsonName("type")
        val type: String?
    )
}
