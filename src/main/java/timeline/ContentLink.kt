/*
 * A link is either the default target or a social link that carries its URL.
 */
package timeline

sealed class ContentLink {
    object DefaultLink : ContentLink()
    data class SocialLink(val url: String) : ContentLink()
}
