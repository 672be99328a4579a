package parsing

/** Lenient number parsing of free text fields. */
object TextParser {
    /** The whole, trimmed text as an Int ("1" gives 1); null when it is not a whole number ("First"). */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()
}
