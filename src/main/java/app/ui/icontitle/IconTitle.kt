/*
 * Closed set of icon-and-title display variants, with the icon coming from a URL or a resource,
 * and one variant adding body text.
 */
package app.ui.icontitle

sealed class IconTitle {
    /**
     * The body is a CharSequence, so styled text can be passed as well as plain strings.
     */
    data class IconUrlTitleBody(val iconUrl: String, val title: String, val body: CharSequence) : IconTitle()

    data class IconResTitle(val iconRes: Int, val title: String) : IconTitle()

    data class IconUrlTitle(val iconUrl: String, val title: String) : IconTitle()
}
