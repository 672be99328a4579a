package app.di

import android.content.Context
import android.util.TypedValue
import app.icons.DurationFormatter
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Small static helpers that the app's views, comparators and Rx pieces share: dp to pixel
 * conversion, null-safe comparisons, currency symbols and duration texts.
 */
object DimenUtils {

    /** [dp] in pixels for the context's display, as a float. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** [dp] in whole pixels (rounded) for the context's display. */
    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Int = dpToPx(context, dp.toFloat()).roundToInt()

    /** Same as [dpToPx] with the dp value first. */
    @JvmStatic
    fun toPx(dp: Number, context: Context): Int = dpToPx(dp, context)

    /** Same as [dpToPx] with the dp value first. */
    @JvmStatic
    fun toPixels(dp: Number, context: Context): Int = dpToPx(dp, context)

    /** A margin of [dp] in whole pixels. */
    @JvmStatic
    fun marginDp(dp: Number, context: Context): Int = dpToPx(dp, context)

    /** Orders two values with null first, like [kotlin.comparisons.compareValues]. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** Orders two nullable values with null first. */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** Orders two names with null first. */
    @JvmStatic
    fun compareNames(a: String?, b: String?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = Integer.compare(a, b)

    @JvmStatic
    fun compare(a: Int, b: Int): Int = Integer.compare(a, b)

    /** The name of a numbered class of service: 1 gives "1st class", 2 "2nd class", 3 "3rd class". */
    @JvmStatic
    fun classOfServiceName(classNumber: Int): String {
        val suffix = if (classNumber % 100 in 11..13) "th" else when (classNumber % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$classNumber$suffix class"
    }

    /**
     * The symbol of an ISO 4217 currency code in the context's locale ("€" for "EUR"); an unknown
     * code is returned as given, and null gives "".
     */
    @JvmStatic
    fun getCurrencySymbol(context: Context, currencyCode: String?): String =
        currencySymbol(context, currencyCode) ?: currencyCode ?: ""

    /** The symbol of an ISO 4217 currency code, or null when the code is null or unknown. */
    @JvmStatic
    fun currencySymbol(context: Context, currencyCode: String?): String? {
        if (currencyCode == null) return null
        return try {
            Currency.getInstance(currencyCode).getSymbol(locale(context))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** A number of minutes as "2 hrs 15 min" (see [DurationFormatter]); null counts as 0. */
    @JvmStatic
    fun formatMinutesToHumanReadableDuration(context: Context, minutes: Number?): String =
        DurationFormatter.formatMinutesAsHoursAndMinutes(minutes?.toDouble()?.roundToInt() ?: 0, context)

    /** Same as [formatMinutesToHumanReadableDuration]. */
    @JvmStatic
    fun formatDuration(context: Context, minutes: Number?): String =
        formatMinutesToHumanReadableDuration(context, minutes)

    /** Checks that [offset] and [length] lie within [array]. */
    @JvmStatic
    fun checkRange(array: ByteArray, offset: Int, length: Int) {
        if (offset < 0 || length < 0 || offset > array.size - length) {
            throw IndexOutOfBoundsException("offset $offset, length $length, size ${array.size}")
        }
    }

    private fun locale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
