/*
 * InputFilter that replaces any inserted text with editText.pattern.restrict applied to the whole
 * source. A null source returns null, which InputFilter treats as keeping the original input.
 */
package app.restrictedinput

import android.text.InputFilter
import android.text.Spanned
import com.ixsatix.travel.mobileui.views.editText.RestrictedEditText

class RestrictedInputFilter(private val editText: RestrictedEditText) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        return if (source != null) editText.pattern.restrict(source) else null
    }
}
