/*
 * Converts nullable HTML strings to Spanned text in compact mode, turning null into an empty
 * SpannedString.
 */
package app.icons

import android.text.Html
import android.text.Spanned
import android.text.SpannedString

object HtmlUtils {
    fun String?.toSpanned(): Spanned {
        return this?.let {
            Html.fromHtml(
                it,
                Html.FROM_HTML_MODE_COMPACT
            )
        } ?: SpannedString("")
    }
}
