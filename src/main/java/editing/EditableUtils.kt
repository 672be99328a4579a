package editing

import android.text.Editable
import android.text.style.ForegroundColorSpan

object EditableUtils {
    /** Removes the colour spans with which a field marks its text as wrong (the error colour). */
    @JvmStatic
    fun clearErrorStyle(text: Editable) {
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
    }
}
