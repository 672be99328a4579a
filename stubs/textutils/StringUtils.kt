/*
 * Stand-in for the string helper the app shrank into this package (Apache commons-lang
 * StringUtils, not on the class path here); only replace(), which callers use.
 */
package textutils

object StringUtils {
    /** Replaces every occurrence of [search] in [text]; a null or empty text or search leaves the text as it is. */
    @JvmStatic
    fun replace(text: String?, search: String?, replacement: String?): String? {
        if (text.isNullOrEmpty() || search.isNullOrEmpty() || replacement == null) return text
        return text.replace(search, replacement)
    }
}
