/*
 * Turns one amenity into an IconTitle entry for display. Depending on the amenity, the result is a
 * title-only entry, a title-with-body entry, or no entry at all.
 */
package mobileui.mapper

import android.text.Html
import app.flight.model.AmenitiesPresentationModel
import app.ui.icontitle.IconTitle
import javax.inject.Inject

class DescriptionMapper @Inject constructor() {
    companion object {

        fun toDescription(presentationModel: AmenitiesPresentationModel.Amenity): IconTitle? {
            // An amenity without an image URL yields null, so the caller gets no entry rather than
            // one lacking an icon.
            val iconUrl = presentationModel.imageUrl ?: return null
            val title = presentationModel.title
            val description = when {
                // A null or empty body gives the title-only form and skips HTML parsing
                // altogether.
                presentationModel.body.isNullOrEmpty() -> IconTitle.IconUrlTitle(iconUrl, title)
                else -> {
                    // Drop one trailing blank line left by the HTML conversion
                    val body = Html.fromHtml(presentationModel.body, Html.FROM_HTML_MODE_LEGACY)
                        .removeSuffix("\n\n")
                    // Legacy mode ends a paragraph with two newlines, so "<p>Pool</p>" arrives
                    // here as "Pool"; only one such pair is removed.
                    IconTitle.IconUrlTitleBody(iconUrl, title, body)
                }
            }
            return description
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toDescription(presentationModel: AmenitiesPresentationModel.Amenity): IconTitle? = Companion.toDescription(presentationModel)
}
