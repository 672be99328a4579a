/*
 * Builds SpannableStrings with bold styling. boldSubstrings bolds the first occurrence of each
 * given piece of text, and applySpan puts one span over a whole CharSequence.
 */
package app.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

object BoldSpanHelper {
    // For multiple bold strings
    fun boldSubstrings(text: String, vararg substrings: String): SpannableString {
        val spannableString = SpannableString(text)
        substrings.forEach { value ->
            val startIndex = spannableString.indexOf(value)
            if (startIndex < 0) return@forEach
            val endIndex = startIndex + value.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                0
            )
        }
        return spannableString

    }

    /**
     * This is a member extension, so it can only be called where BoldSpanHelper is in scope. The
     * span runs from 0 to the full length.
     */
    fun CharSequence.applySpan(span: StyleSpan): SpannableString =
        SpannableString(this).apply { setSpan(span, 0, length, 0) }
}

/** Bolds each of [substrings] in this text, as [BoldSpanHelper.boldSubstrings] does. */
fun String.boldSubstrings(vararg substrings: String): SpannableString =
    BoldSpanHelper.boldSubstrings(this, *substrings)
