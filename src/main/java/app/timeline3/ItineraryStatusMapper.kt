/*
 * Turns a flight's scheduled time, actual time and FlightStatus into display text: one plain
 * sentence from formatStatusText, or styled spans from buildStatusMessage. buildStatusMessage
 * chooses its pieces by status from two helpers. formatDelayInfo gives the actual time with a
 * small bold duration in parentheses. formatTimeWithDate gives a time, struck through on request,
 * with a small GMT offset. The companion's colorize recolours finished spans, and every string,
 * colour and dp size comes through the injected context.
 */
package app.timeline3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import app.icons.DateFormats
import app.trip.timeline.TimelineItemFlightPresentationModel.FlightStatus
import com.emburse.allianz.travel.R
import config.AppConfigProvider
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration
import app.util2.DensityUtils

@StabilityInferred(parameters = 0)
class ItineraryStatusMapper @Inject constructor(
    val context: Context,
) {

    /**
     * Field-injected after construction, unlike context; reading one of these lateinit fields
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper

    @Inject
    lateinit var actionsMapper: ActionMenuMapper

    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper

    @Inject
    lateinit var appConfiguration: AppConfigProvider

    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    /**
     * Builds the sentence from the at string, then the day and month of actualTime for every
     * status, then a status-specific tail. Clock times go through toLocalDateTime, so each prints
     * in its DateTime's own zone before the LocalTime label. A status with no branch returns just
     * the prefix, ending in a space.
     */
    fun formatStatusText(scheduledTime: DateTime, actualTime: DateTime, status: FlightStatus): String {
        var timeText = context.getString(R.string.at) + " " + DateFormats.formatDayMonth(context, actualTime) + " "

        when (status) {
            FlightStatus.Scheduled -> {
                timeText += DateFormats.formatTime(
                    context,
                    scheduledTime.toLocalDateTime()
                ) + " ${context.getString(R.string.LocalTime)}"
            }
            FlightStatus.OnTime -> {
                timeText +=
                    DateFormats.formatTime(context, scheduledTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime) +
                        ", " + context.getString(R.string.OnTime)
            }
            // Duration(scheduledTime, actualTime) runs from scheduled to actual, so 10:00 and
            // 10:40 give 40 minutes. accessibleNotation writes that duration between the scheduled
            // and actual times.
            FlightStatus.Delayed -> {
                val duration = DateFormats.durationNotation(
                    context,
                    Duration(scheduledTime, actualTime),
                    abbrev = true,
                    minUnits = 0,
                    maxUnits = 24
                )
                timeText +=
                    context.getString(R.string.ScheduledTime) +
                        " " + DateFormats.formatTime(context, scheduledTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime) + ", " +
                        duration.accessibleNotation + " " + context.getString(R.string.Delay) + ", " +
                        context.getString(R.string.ActualTime) + " " + DateFormats.formatTime(context, actualTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime)
            }
            // Same layout as Delayed, but here actualTime precedes scheduledTime: 10:00 and 09:50
            // give a negative 10-minute Duration, and how its sign is written is up to
            // durationNotation.
            FlightStatus.Early -> {
                val duration = DateFormats.durationNotation(
                    context,
                    Duration(scheduledTime, actualTime),
                    abbrev = true,
                    minUnits = 0,
                    maxUnits = 24
                )
                timeText +=
                    context.getString(R.string.ScheduledTime) + " " + DateFormats.formatTime(context, scheduledTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime) + ", " +
                        duration.accessibleNotation + " " + context.getString(R.string.Early) + ", " +
                        context.getString(R.string.ActualTime) + " " + DateFormats.formatTime(context, actualTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime)
            }
            // Cancelled prints the clock of actualTime, not scheduledTime, before the Cancelled
            // label.
            FlightStatus.Cancelled -> {
                timeText +=
                    DateFormats.formatTime(context, actualTime.toLocalDateTime()) +
                        " " + context.getString(R.string.LocalTime) +
                        ", " + context.getString(R.string.Cancelled)
            }
            else -> {}
        }
        return timeText
    }

    /**
     * Returns the actual time, a space, then the duration in parentheses, all coloured
     * StatusDelayedColor. buildStatusMessage uses it for Early too, so early times share that
     * colour.
     */
    fun formatDelayInfo(
        scheduledTime: DateTime,
        actualTime: DateTime
    ): SpannableString {
        val actualTimeText = DateFormats.formatTime(context, actualTime.toLocalDateTime())
        val duration = DateFormats.durationNotation(
            context,
            Duration(scheduledTime, actualTime),
            abbrev = true,
            minUnits = 0,
            maxUnits = 24
        )
        // The 9dp size spans the whole text, but the bold runs from 1 to length - 1, leaving the
        // brackets regular. For a three-character text, size covers 0 to 3 and bold covers only
        // index 1.
        val delayInParenthesis = SpannableString("(${duration.regularNotation})").also {
            it.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(context, 9f).toInt()), 0, it.length, 0)
            it.setSpan(StyleSpan(Typeface.BOLD), 1, it.length - 1, 0)
        }
        val delayText = TextUtils.concat(actualTimeText, " ", delayInParenthesis)
        // TextUtils.concat keeps the pieces' spans, and colorize copies them into its new
        // SpannableString before adding the colour.
        return delayText.colorize(context.resources.getColor(R.color.StatusDelayedColor, null))
    }

    /**
     * Returns the clock of time, struck through only when strikeTime is true, then a space and the
     * GMT offset drawn at 8dp.
     */
    fun formatTimeWithDate(
        time: DateTime,
        strikeTime: Boolean
    ): CharSequence {
        val timeText = DateFormats.formatTime(context, time.toLocalDateTime()).let {
            if (strikeTime) SpannableString(it).apply { setSpan(StrikethroughSpan(), 0, it.length, 0) } else it
        }
        val gmtOffset = SpannableString(DateFormats.formatGmtOffset(time)).apply {
            setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(context, 8f).toInt()), 0, this.length, 0)
        }
        return TextUtils.concat(timeText, " ", gmtOffset)
    }

    /**
     * Scheduled and any other unlisted status fall to else and show only the scheduled time with
     * its offset, unstruck and uncoloured.
     */
    fun buildStatusMessage(
        scheduledTime: DateTime,
        actualTime: DateTime,
        status: FlightStatus
    ): CharSequence {
        val itemDetails = when (status) {
            // Delayed and Early build the same two lines: the coloured actual time with its
            // duration, then the struck scheduled time below it.
            FlightStatus.Delayed ->
                TextUtils.concat(
                    formatDelayInfo(scheduledTime, actualTime),
                    "\n",
                    formatTimeWithDate(scheduledTime, strikeTime = true)
                )

            FlightStatus.Early ->
                TextUtils.concat(
                    formatDelayInfo(scheduledTime, actualTime),
                    "\n",
                    formatTimeWithDate(scheduledTime, strikeTime = true)
                )

            // A cancelled flight shows only the struck scheduled time, recoloured over its whole
            // length in StatusCancelledColor.
            FlightStatus.Cancelled ->
                formatTimeWithDate(scheduledTime, strikeTime = true).colorize(context.resources.getColor(R.color.StatusCancelledColor, null))

            // On time adds a second line holding the OnTime string; only that label is coloured
            // StatusOnTimeColor.
            FlightStatus.OnTime ->
                TextUtils.concat(
                    formatTimeWithDate(scheduledTime, strikeTime = false),
                    "\n",
                    context.getString(R.string.OnTime).colorize(context.resources.getColor(R.color.StatusOnTimeColor, null))
                )

            else ->
                formatTimeWithDate(scheduledTime, strikeTime = false)
        }
        return itemDetails
    }

    companion object {
        /**
         * Copies the text and any spans it has into a new SpannableString and adds one foreground
         * colour span over its full length; the receiver is not modified.
         */
        fun CharSequence.colorize(@ColorInt color: Int): SpannableString =
            SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, 0) }
    }
}

/**
 * The duration notation under this file's names: abbrev is the numeric sign flag (the delay reads
 * "+25m"); the formatter prints hours and minutes only, so the unit bounds change nothing.
 */
@Suppress("UNUSED_PARAMETER")
private fun DateFormats.durationNotation(
    context: Context,
    duration: Duration,
    abbrev: Boolean,
    minUnits: Int,
    maxUnits: Int
) = durationNotation(context, duration, abbrev)
