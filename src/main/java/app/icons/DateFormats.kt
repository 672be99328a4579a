/*
 * Turns Joda-Time dates, times, durations and zone offsets into display strings. The day-month or
 * month-day order follows the device's date format order, which isMonthFirst reads. Most
 * formatters pick a fixed pattern from that order and print it with DateTimeFormat.
 * buildDatePattern assembles the longer weekday-and-date patterns that formatRelativeDay and
 * formatDateTime use. durationNotation builds a compact string and a spelled-out accessible string
 * side by side and returns them together as DurationNotation. No state is kept, so each call reads
 * the device settings afresh.
 */
package app.icons

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import app.ui.base.BaseActivity
import com.emburse.allianz.travel.R
import java.util.Locale
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateFormats {

    /**
     * Both orders use two-digit fields, so day 7 of month 3 prints as 03-07-yy when the month
     * comes first and as 07-03-yy otherwise.
     */
    fun formatDate(context: Context, date: LocalDate): String {
        val pattern = if (isMonthFirst(context)) "MM-dd-yy" else "dd-MM-yy"
        val fmt: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        return fmt.print(date)
    }

    /**
     * Prints the full month name and an unpadded day, such as "March 7" or "7 March" depending on
     * the device order.
     */
    fun formatDayMonth(context: Context, dateTime: org.joda.time.DateTime): String {
        val pattern = if (isMonthFirst(context)) "MMMM d" else "d MMMM"
        return DateTimeFormat.forPattern(pattern).print(dateTime)
    }

    /**
     * Same as formatDayMonth but with the abbreviated month name.
     */
    fun formatShortDayMonth(context: Context, time: DateTime): String {
        val pattern = if (isMonthFirst(context)) "MMM d" else "d MMM"
        return DateTimeFormat.forPattern(pattern).print(time)
    }

    /**
     * Signs and amounts come from standardMinutes and standardHours, which drop partial units. For
     * 90 minutes with signs on, the numeric string is "+1", the ABBR_HOUR text, " 30" and the
     * ABBR_MINUTES text, and the accessible string is the Plus text, " 1 ", the hour text, " 30 "
     * and the minutes text. ABBR_MINUTES replaces only the numeric minute suffix.
     * includeAccessibleSign defaults to the numeric flag.
     */
    fun durationNotation(
        context: Context,
        duration: Duration,
        includeNumericSign: Boolean,
        includeAccessibleSign: Boolean = includeNumericSign,
        @StringRes ABBR_MINUTES: Int = R.string.ABBR_MINUTES
    ): DurationNotation {
        val numericNotation = StringBuilder()
        val accessibleNotation = StringBuilder()

        // Anything under one full minute, in either direction, yields two empty strings with no
        // sign.
        if (duration.standardMinutes == 0L) {
            return DurationNotation(numericNotation.toString(), accessibleNotation.toString())
        } else {
            if (includeNumericSign) {
                if (duration.standardMinutes > 0) {
                    numericNotation.append("+")
                } else {
                    numericNotation.append("-")
                }
            }

            if (includeAccessibleSign) {
                if (duration.standardMinutes > 0) {
                    accessibleNotation.append(context.getString(R.string.Plus))
                    accessibleNotation.append(" ")
                } else {
                    accessibleNotation.append(context.getString(R.string.Minus))
                    accessibleNotation.append(" ")
                }
            }

            // Negative durations give negative hours, so the magnitude is taken here and the sign
            // is carried only by the prefix added above; -150 minutes gives 2 hours.
            val hours = Math.abs(duration.standardHours)
            if (hours > 0) {
                numericNotation.append(hours)
                numericNotation.append(context.getString(R.string.ABBR_HOUR))
                accessibleNotation.append(hours)
                accessibleNotation.append(" ")
                if (hours > 1) {
                    accessibleNotation.append(context.getString(R.string.hours_plural))
                } else {
                    accessibleNotation.append(context.getString(R.string.hour))
                }

                // This is the remainder after whole hours, so -150 minutes gives 30, while exactly
                // 120 minutes gives 0 and leaves only the hour part.
                val minutes = Math.abs(duration.standardMinutes) % 60
                if (minutes > 0) {
                    numericNotation.append(" ")
                    numericNotation.append(minutes)
                    numericNotation.append(context.getString(ABBR_MINUTES))

                    accessibleNotation.append(" ")
                    accessibleNotation.append(minutes)
                    accessibleNotation.append(" ")
                    if (minutes > 1) {
                        accessibleNotation.append(context.getString(R.string.minutes))
                    } else {
                        accessibleNotation.append(context.getString(R.string.minute))
                    }
                }
            } else {
                // Under an hour the whole minute count is shown. Exactly 1 uses the singular word
                // and every larger count uses the plural.
                val minutes = Math.abs(duration.standardMinutes)
                numericNotation.append(minutes)
                numericNotation.append(context.getString(ABBR_MINUTES))
                accessibleNotation.append(minutes)
                accessibleNotation.append(" ")
                if (minutes > 1) {
                    accessibleNotation.append(context.getString(R.string.minutes))
                } else {
                    accessibleNotation.append(context.getString(R.string.minute))
                }
            }

            return DurationNotation(
                regularNotation = numericNotation.toString(),
                accessibleNotation = accessibleNotation.toString()
            )
        }
    }

    /**
     * The labels are checked in order: today first, then tomorrow, then yesterday. Any other time
     * falls back to a short weekday and month pattern with no line break or year, printed with the
     * UTC zone.
     */
    fun formatRelativeDay(activity: BaseActivity<*>, time: LocalDateTime): String {
        val now = LocalDateTime.now()
        val duration = Duration(now.toDateTime(), time.toDateTime())
        // standardDays is 0 for anything less than 24 hours apart in either direction. The
        // day-of-month check is what keeps the match to the same calendar day: 23:00 now against
        // 01:00 next morning is only 2 hours apart but is not today.
        val today = duration.standardDays == 0L &&
                now.dayOfMonth().get() == time.dayOfMonth().get()
        // Both bounds are exclusive, and they are built from the current time with only the hour
        // set to 0, shifted by whole days.
        val tomorrow = time.isAfter(LocalDateTime.now().withHourOfDay(0).plusDays(1)) &&
                time.isBefore(LocalDateTime.now().withHourOfDay(0).plusDays(2))
        val yesterday = time.isBefore(LocalDateTime.now().withHourOfDay(0)) &&
                time.isAfter(LocalDateTime.now().withHourOfDay(0).minusDays(1))

        return when {
            today -> activity.getString(R.string.Today)
            tomorrow -> activity.getString(R.string.Tomorrow)
            yesterday -> activity.getString(R.string.Yesterday)
            else -> DateTimeFormat
                .forPattern(
                    buildDatePattern(
                        activity,
                        newline = false,
                        withDayName = false,
                        withMonthNameInside = false,
                        withYear = false
                    )
                )
                .withZoneUTC()
                .print(time)
        }
    }

    /**
     * Builds the longest pattern: full weekday name, a line break, the full month name with the
     * day, and the year.
     */
    fun formatDateTime(context: Context, time: LocalDateTime): String =
        DateTimeFormat
            .forPattern(
                buildDatePattern(
                    context,
                    newline = true,
                    withDayName = true,
                    withMonthNameInside = true,
                    withYear = true
                )
            )
            .print(time)

    /**
     * Prints only the full month name, using the formatter's default locale.
     */
    fun formatMonthName(context: Context, date: LocalDate): String {
        val fmt = DateTimeFormat.forPattern("MMMM").withZoneUTC()
        return fmt.print(date)
    }

    /**
     * Follows the device's 12- or 24-hour setting, so 14:05 prints as "14:05" or "02:05 PM".
     */
    fun formatTime(context: Context, time: LocalDateTime): String {
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        return DateTimeFormat.forPattern(pattern).withZoneUTC().print(time)
    }

    /**
     * Always uses 24-hour time, whatever the device setting, and without the UTC zone that
     * formatTime applies.
     */
    fun formatTime24h(context: Context, time: LocalDateTime): String {
        return DateTimeFormat.forPattern("HH:mm").print(time)
    }

    /**
     * The letter count switches between short and full names. "EEE" is the short weekday and
     * becomes "EEEE" with withDayName; "MMM" is the short month and becomes "MMMM" with
     * withMonthNameInside. With the defaults and no newline, month-first gives "EEEE, MMMM d" and
     * day-first gives "EEEE d MMMM".
     */
    fun buildDatePattern(
        context: Context,
        newline: Boolean,
        withDayName: Boolean = true,
        withMonthNameInside: Boolean = true,
        withYear: Boolean = false
    ): String {
        val pattern = StringBuilder()
        pattern.append("EEE")

        if (withDayName) {
            pattern.append("E")
        }

        if (isMonthFirst(context)) {
            if (newline) pattern.append("\n") else pattern.append(", ")

            // The extra M goes in front of "MMM" so the month letters stay one contiguous run.
            if (withMonthNameInside) {
                pattern.append("M")
            }

            pattern.append("MMM d")
        } else {
            if (newline) pattern.append("\n") else pattern.append(" ")

            pattern.append("d MMM")
            // Here the extra M goes after "d MMM", which again extends the same month run to four
            // letters.
            if (withMonthNameInside) {
                pattern.append("M")
            }
        }

        if (withYear) {
            pattern.append(" YYYY")
        }

        return pattern.toString()
    }

    /**
     * Compares the positions of 'M' and 'd' in the device order. ['M','d','y'] gives 0 < 1, so
     * month first; ['d','M','y'] gives false. If the order cannot be read, the exception is logged
     * and the array stays empty, so both indices stay 0 and day-first is used.
     */
    fun isMonthFirst(context: Context): Boolean {
        var order = charArrayOf()
        try {
            order = DateFormat.getDateFormatOrder(context)
        } catch (ex: IllegalArgumentException) {
            Logger.logException(ex)
        }

        var m = 0
        var d = 0
        for (i in order.indices) {
            when (order[i]) {
                'd' -> d = i
                'M' -> m = i
            }
        }
        return m < d
    }

    /**
     * The offset is the one in force at this instant. Hours have no leading zero, and minutes
     * appear as two digits only when non-zero: 330 minutes gives "GMT+5:30", -600 gives "GMT-10",
     * and 0 gives "GMT".
     */
    fun formatGmtOffset(dateTime: org.joda.time.DateTime): String {
        val tz = dateTime.zone.toTimeZone()
        // Milliseconds converted to minutes: the zone's offset at this instant, DST included.
        val offset = tz.getOffset(dateTime.millis) / 60000

        // A zero offset returns from the whole function inside this branch, so the code below only
        // ever sees a non-zero offset.
        val (signChar, absMinutes) = if (offset > 0) {
            '+' to offset
        } else if (offset < 0) {
            '-' to -offset
        } else {
            return "GMT"
        }

        val hours = absMinutes / 60
        val minutes = absMinutes % 60
        val offsetBuilder = StringBuilder("GMT$signChar")
        // Hours print as one digit, or as two when 10 or more, so no zero padding is added.
        if (hours >= 10) {
            offsetBuilder.append(hours / 10)
        }
        offsetBuilder.append(hours % 10)
        if (minutes != 0) {
            offsetBuilder.append(':')
            val m1 = minutes / 10
            val m2 = minutes % 10
            offsetBuilder.append(m1).append(m2)
        }

        return offsetBuilder.toString()
    }

    /**
     * getDisplayName(locale) gives the long standard-time name of the zone in the requested
     * language.
     */
    fun getTimeZoneName(zone: DateTimeZone, locale: Locale): String {
        zone.toTimeZone().displayName
        val displayName = zone.toTimeZone().getDisplayName(locale)
        return displayName
    }

    /**
     * regularNotation holds the compact form with abbreviations, and accessibleNotation holds the
     * spelled-out words. Both are empty for durations under a minute.
     */
    data class DurationNotation(
        val regularNotation: String,
        val accessibleNotation: String
    )
}
