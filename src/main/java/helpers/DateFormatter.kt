package helpers

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/** Dates and times as the device's locale and 12/24-hour setting write them. */
object DateFormatter {
    private fun pattern(skeleton: String) = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)

    /** Day and short month, e.g. "12 Mar". */
    @JvmStatic
    fun formatShortDate(context: Context, date: DateTime): String =
        DateTimeFormat.forPattern(pattern("dMMM")).withLocale(Locale.getDefault()).print(date)

    /** Weekday, day and month, e.g. "Wed, 12 Mar". */
    @JvmStatic
    fun formatDate(context: Context, date: LocalDateTime): String =
        DateTimeFormat.forPattern(pattern("EEEdMMM")).withLocale(Locale.getDefault()).print(date)

    @JvmStatic
    fun formatTime(context: Context, time: LocalDateTime): String =
        DateTimeFormat.forPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else pattern("hmma"))
            .withLocale(Locale.getDefault()).print(time)
}
