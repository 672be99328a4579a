package strings

import java.util.Locale

/**
 * Upper-cases the first character (in the default locale) and leaves the rest as it is:
 * "bus" gives "Bus". An empty string stays empty.
 */
fun capitalizeFirst(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Receiver form of [capitalizeFirst]. */
@JvmName("capitalizeFirstOf")
fun String.capitalizeFirst(): String = capitalizeFirst(this)
