package app.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.za_2
import flags.FlagRegistry
import flags.FlagSupplier

object BoldSpanHelper : FlagSupplier {
    // For multiple bold strings
    fun boldSubstrings(text: String, vararg substrings: String): SpannableString {
        val spannableString = SpannableString(text)
        substrings.forEach { value ->
            val startIndex = spannableString.indexOf(value)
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
     * Spans the whole sequence, from 0 to length.
     */
    fun CharSequence.applySpan(span: StyleSpan): SpannableString =
        SpannableString(this).apply { setSpan(span, 0, length, 0) }

    // Supplies the value read from the measurement library
    override fun get(): Any? {
        val registered = FlagRegistry.registered
        // The cast throws ClassCastException if zza() returns something other than ab_2.
        return (za_2.e.d.zza() as ab_2).a()
    }
}
