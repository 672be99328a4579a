package color

import android.graphics.Color

/**
 * The colour a template gives as text ("#RRGGBB", "#AARRGGBB" or a colour name), or null when the
 * text is missing or is no colour, so the element that needs it can be dropped.
 */
fun String?.toColorInt(): Int? =
    if (isNullOrBlank()) null else try {
        Color.parseColor(trim())
    } catch (e: IllegalArgumentException) {
        null
    }
