/*
 * Turns a start and end DateTime into one two-column date-time slice for the timeline. The bottom
 * row holds each end's day-month text and its time text, and a spoken description is built
 * alongside for accessibility. The object keeps no state, so any mapper can call its single
 * method.
 */
package app.timeline3

import android.content.Context
import android.text.TextUtils
import app.icons.DateFormats
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R
import org.joda.time.DateTime
import timeline.TimelineCardType
import timeline.TimelineSliceDualColumnViewModel

object DateRangeItemMapper {

    fun createDateRangeItem(
            context: Context,
            uid: String,
            startDate: DateTime, endDate: DateTime,
            analyticsType: TimelineItemType, isSelectable: Boolean
    ): TimelineSliceDualColumnViewModel {
        val startDateText = DateFormats.formatDayMonth(context, startDate)
        val endDateText = DateFormats.formatDayMonth(context, endDate)

        // The time text is formatted from the local date-time, then joined with a space to the
        // span DateSpanFactory builds for the same date; TextUtils.concat keeps any styling that
        // span carries.
        val startTimeTextTemp = DateFormats.formatTime(context, startDate.toLocalDateTime())
        val startTimeText = TextUtils.concat(startTimeTextTemp, " ", DateSpanFactory.createDateSpan(context, startDate))
        val endTimeTextTemp = DateFormats.formatTime(context, endDate.toLocalDateTime())
        val endTimeText = TextUtils.concat(endTimeTextTemp, " ", DateSpanFactory.createDateSpan(context, endDate))


        // The spoken description uses the plain time texts without the date spans: the start
        // label, date, time and local-time label, then a comma, then the same four parts for the
        // end.
        val contentDescription = StringBuilder(context.getString(R.string.start_date))
                .append(" ")
                .append(startDateText)
                .append(" ")
                .append(startTimeTextTemp)
                .append(" ")
                .append(context.getString(R.string.LocalTime))
                .append(",")
                .append(" ")
                .append(context.getString(R.string.end_date))
                .append(" ")
                .append(endDateText)
                .append(" ")
                .append(endTimeTextTemp)
                .append(" ")
                .append(context.getString(R.string.LocalTime))
                .toString()

        return TimelineSliceDualColumnViewModel(uid,
                IxreLixModel(analyticsType, isSelectable), TimelineCardType.DateTime,
                bottomRow = TimelineSliceDualColumnViewModel.BottomRow(startDateText.toString(), endDateText.toString(), startTimeText, endTimeText),accessibleContentDescription=contentDescription)
    }
}
