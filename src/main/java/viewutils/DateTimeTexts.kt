package viewutils

import android.content.Context
import app.icons.DateFormats
import org.joda.time.LocalDateTime

/** A date line of a detail screen (day name, month name and year). */
fun formatDateTime(context: Context, dateTime: LocalDateTime): String = DateFormats.formatDateTime(context, dateTime)
