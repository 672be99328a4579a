/*
 * Formats a minute count with the Hrs and Min string resources, and shows the hours part only when
 * it is positive. For example, 135 gives Hrs with "2", a space, then Min with "15", while 45 gives
 * only Min with "45".
 */
package app.icons

import android.content.Context
import com.emburse.allianz.travel.R
import org.joda.time.Duration

object DurationFormatter {

    fun formatMinutesAsHoursAndMinutes(minutes: Int, context: Context): String {
        val duration = Duration.standardMinutes(minutes.toLong())
        val hours = duration.toStandardHours()
        val minutesDuration = duration.minus(hours.toStandardDuration())
        val standardMinutes = minutesDuration.standardMinutes

        val sb = StringBuilder()

        if (hours.hours > 0) {
            sb.append(context.getString(R.string.Hrs, hours.hours.toString()))
            sb.append(" ")
        }
        sb.append(context.getString(R.string.Min, standardMinutes.toString()))
        return sb.toString()
    }
}
