package app.util

/** String helpers of the detail screens. */
object StringUtils {
    /**
     * Joins the non-null, non-empty parts with ", ", each distinct value once (a city-state's city
     * and country show once): ("Main St 1", null, "Singapore", "Singapore") gives
     * "Main St 1, Singapore".
     */
    @JvmStatic
    fun joinNotNullWithoutDuplicates(vararg parts: String?): String =
        parts.filterNot { it.isNullOrEmpty() }.distinct().joinToString(", ")
}
