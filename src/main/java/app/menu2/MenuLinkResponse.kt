/*
 * Gson model of a menu-links payload holding an optional list of links. Each link has color, icon
 * and label fields, an order number, a language and a url, and any field may be null when absent.
 */
package app.menu2

import com.google.gson.annotations.SerializedName

data class MenuLinkResponse(
    @SerializedName("links")
    val links: List<Link>?
) {

    data class Link(
        @SerializedName("color")
        val color: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("language")
        val language: String?,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("punchout")
        val punchout: String?,
        @SerializedName("subMenu")
        val subMenu: Boolean?,
        @SerializedName("url")
        val url: String?
    )
}
