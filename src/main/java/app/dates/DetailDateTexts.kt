package app.dates

import android.content.Context
import app.icons.DateFormats
import org.joda.time.LocalDateTime

/** A detail screen's time text (12/24 h as the device is set). */
fun asTime(context: Context, time: LocalDateTime): String = DateFormats.formatTime(context, time)

/** A detail screen's date text (day name, month name and year). */
fun asDateTime(context: Context, time: LocalDateTime): String = DateFormats.formatDateTime(context, time)
