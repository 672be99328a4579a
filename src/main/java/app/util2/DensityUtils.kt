/*
 * Holds small standalone helpers for radix and step-range arithmetic, case-insensitive char
 * comparison, dp and sp to pixel conversion, Joda date comparisons, network state, bounded
 * system-property reads and locale-aware capitalisation. The top-level functions hold the logic,
 * and the DensityUtils object forwards to them under static names, in some cases under several
 * names.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.Locale
import kotlin.math.absoluteValue

fun checkRadix(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * An exact match returns true at once. With ignoreCase, the chars are compared uppercased and then
 * as lowercase forms of those uppercase chars, which catches letters whose uppercase forms differ
 * while their lowercase forms agree.
 */
fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (c == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upper = Character.toUpperCase(c)
    val otherUpper = Character.toUpperCase(other)
    return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

/**
 * Scales by the display density, so at density 2.0, 16dp becomes 32px.
 */
fun dpToPx(context: Context, dp: Float): Float {
    return dp * context.getResources().getDisplayMetrics().density
}

/**
 * scaledDensity also includes the user's font-size setting.
 */
fun spToPx(context: Context, sp: Float): Float {
    return sp * context.resources.displayMetrics.scaledDensity;
}

fun LocalDate.isOnOrBefore(other: LocalDate?): Boolean {
    return this.isBefore(other) || this.isEqual(other)
}

/**
 * Reduces each DateTime to a LocalDate in its own zone before comparing.
 */
fun DateTime.isSameDay(other: DateTime): Boolean =
    LocalDate(this) == LocalDate(other)

fun LocalDate.isSameDate(other: LocalDate): Boolean =
    this == other

/**
 * Returns false when there is no active network or when the active network is not connected.
 */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val active = cm.activeNetworkInfo
    return active != null && active.isConnected
}

/**
 * Static access to this file's helpers for callers that name the object: dp/sp conversion,
 * calendar-day comparisons, day counts and the network check.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = app.util2.dpToPx(context, dp)

    @JvmStatic
    fun dipToPixels(context: Context, dp: Float): Float = app.util2.dpToPx(context, dp)

    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Float = app.util2.dpToPx(context, dp)

    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Float): Float = app.util2.dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = app.util2.spToPx(context, sp)

    /** Same calendar day, each in its own zone; null never matches. */
    @JvmStatic
    fun isSameDay(dateTime: DateTime?, other: DateTime?): Boolean =
        dateTime != null && other != null && dateTime.isSameDay(other)

    /** Same calendar day, each in its own zone; null never matches. */
    @JvmStatic
    fun isSameDate(dateTime: DateTime?, other: DateTime?): Boolean = isSameDay(dateTime, other)

    @JvmStatic
    fun isSameDate(date: LocalDate?, other: LocalDate?): Boolean =
        date != null && other != null && date.isSameDate(other)

    /** Whole days between the two start-of-days, without sign. */
    @JvmStatic
    fun daysBetween(start: DateTime, end: DateTime): Int = start.daysBetween(end)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkConnected(context)
}

/**
 * Returns the last value that a progression from `from` toward `until` reaches, without passing
 * `until`; rem keeps the dividend's sign, so the adjustments bring each remainder into 0 until
 * step. For example, from 0, until 10 and step 3 give rangeMod 1, fromMod 0 and diff 1, so the
 * result is 9. An empty range returns `until` unchanged.
 */
fun coerceToStepBound(from: Int, until: Int, step: Int): Int {
    var result = until
    if (step > 0) {
        if (from < until) {
            var rangeMod = until.rem(step)
            if (rangeMod < 0) {
                rangeMod += step
            }
            var fromMod = from.rem(step)
            if (fromMod < 0) {
                fromMod += step
            }
            var diff = (rangeMod - fromMod).rem(step)
            if (diff < 0) {
                diff += step
            }
            result = until - diff
        }
    } else if (step < 0) {
        // For a falling progression, from 10, until 0 and step -3 give diff 1, so the result is 1
        // (10, 7, 4, 1).
        if (from > until) {
            var rangeMod = from.rem(-step)
            if (rangeMod < 0) {
                rangeMod += -step
            }
            var fromMod = until.rem(-step)
            if (fromMod < 0) {
                fromMod += -step
            }
            var diff = (rangeMod - fromMod).rem(-step)
            if (diff < 0) {
                diff += -step
            }
            result = until + diff
        }
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
    return result
}

/**
 * isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace leaves
 * out.
 */
fun Char.isWhitespaceOrSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

fun DateTime.daysBetween(other: DateTime): Int {
    // For example, 23:00 on one day to 01:00 on the next counts as 1 day, although only two hours
    // apart.
    val startDate = this.withTimeAtStartOfDay()
    val endDate = other.withTimeAtStartOfDay()
    // Both ends are taken at start of day and the sign is dropped, so argument order doesn't
    // matter; days are counted on the calendar in this DateTime's zone.
    return Days.daysBetween(startDate, endDate).days.absoluteValue
}

/**
 * An absent or unreadable property returns def, which is not range-checked. A present property
 * must parse as a Long and lie in min..max, or IllegalStateException is thrown, so "5" with range
 * 1..10 returns 5.
 */
fun getLongSystemProperty(def: Long, min: Long, max: Long, name: String): Long {
    val property = try { System.getProperty(name) } catch (e: SecurityException) { null }
    if (property != null) {
        val value = property.toLongOrNull() ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
        check(value in min..max) { "System property '$name' should be in range $min..$max, but is '$value'" }
        return value
    }
    return def
}

// Bit 4 of flags selects the default minimum 1, bit 8 the default maximum Int.MAX_VALUE
fun getIntSystemProperty(name: String, def: Int, min: Int, max: Int, flags: Int): Int =
    getLongSystemProperty(
        def.toLong(),
        if (flags and 4 != 0) 1L else min.toLong(),
        if (flags and 8 != 0) Int.MAX_VALUE.toLong() else max.toLong(),
        name
    ).toInt()

/**
 * Uppercases the char in the given locale. A multi-char result such as "SS" from 'ß' keeps only
 * its first char upper and gives "Ss", except for one exempt char. A single char keeps its locale
 * form when that differs from the root form, as with Turkish 'i', and otherwise takes its
 * Character title case.
 */
fun Char.capitalizeFirst(locale: Locale): String {
    var f = toString().uppercase(locale)
    if (f.length > 1) {
        if (this != '\u0149') {
            f = f[0] + f.substring(1).lowercase(Locale.ROOT)
        }
        return f
    }
    val upper = toString().uppercase(Locale.ROOT)
    if (f != upper) {
        return f
    }
    return Character.toTitleCase(this).toString()
}
