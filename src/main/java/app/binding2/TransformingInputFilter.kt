/*
 * Replaces each inserted chunk of text with the pattern's transform of it; a null source returns
 * null, which tells Android to keep the input unchanged.
 */
package app.binding2

import android.text.InputFilter
import android.text.Spanned
import textfilter.RegexPattern

class TransformingInputFilter (
    private val callback: RegexPattern
) : InputFilter {

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?,
        destinationStart: Int, destinationEnd: Int
    ): CharSequence? {
        return source?.let { callback.transform(it) }
    }
}
