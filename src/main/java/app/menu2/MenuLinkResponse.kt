package app.menu2

import ap.c

/**
 * All properties are nullable, so callers must handle a missing list and missing per-link fields.
 */
data class MenuLinkResponse(
    @c("links")
    val links: List<Link>?
) {

    data class Link(
        @c("color")
        val color: String?,
        @c("icon")
        val icon: String?,
        @c("label")
        val label: String?,
        @c("language")
        val language: String?,
        @c("order")
        val order: Int?,
        @c("punchout")
        val punchout: String?,
        @c("subMenu")
        val subMenu: Boolean?,
        @c("url")
        val url: String?
    )
}
