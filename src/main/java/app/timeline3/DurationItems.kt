/*
 * Builds the time slice of a timeline item: an optional start time with its GMT offset, an
 * optional duration with a label, the item's actions and an accessibility description.
 * createDuration fixes the label to the localized Duration string and delegates to
 * createDurationWithLabel. That function accepts a missing start or duration and simply leaves
 * that part out.
 */
package app.timeline3

import android.content.Context
import app.icons.DateFormats
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R
import org.joda.time.DateTime
import org.joda.time.Duration
import timeline.TimelineSliceTimeViewModel

object DurationItems {
    /**
     * Start date and duration are non-null here, so both parts are always present in the resulting
     * slice.
     */
    fun <A> createDuration(context: Context, presentationId: String, startDate: DateTime, duration: Duration, actions: List<A>, analyticsType: TimelineItemType, isUpcomingTimelineItemType: Boolean, accessibleContentDescription: String): TimelineSliceTimeViewModel =
            createDurationWithLabel(context, presentationId, startDate, duration, context.getString(R.string.Duration), actions, analyticsType, isUpcomingTimelineItemType, accessibleContentDescription)

    fun <A> createDurationWithLabel(context: Context, presentationId: String, startDate: DateTime?, duration: Duration?, durationLabel: String, actions: List<A>, analyticsType: TimelineItemType, isUpcomingTimelineItemType: Boolean, accessibleContentDescription: String): TimelineSliceTimeViewModel {
        // A null start date gives no time notation. Otherwise the local time text and the GMT
        // offset text are paired.
        val formattedStartTime = startDate?.let {
            DateFormats.formatTime(context, it.toLocalDateTime()) to DateFormats.formatGmtOffset(it)
        }
        val timeNotation = formattedStartTime?.let { TimelineSliceTimeViewModel.TimeNotation(it.first, it.second) }
        // Only the regular notation of the formatted duration is kept, through the private first
        // property. A null duration gives no Duration part.
        val duration = duration
                ?.let { DateFormats.durationNotation(context, it, false) }
                ?.let {
                    TimelineSliceTimeViewModel.Duration(
                        duration = it.first,
                        label = durationLabel
                    )
                }
        val eswModel = IxreLixModel(analyticsType, isUpcomingTimelineItemType)
        // Actions are typed A, but the private wrapper keeps only those that are ActionViewModel
        // instances, so any others are dropped without error.
        return TimelineSliceTimeViewModel(
            presentationId = presentationId,
            analytics = eswModel,
            startTime = timeNotation,
            duration = duration,
            actions = actions,
            accessibleContentDescription = accessibleContentDescription
        )
    }
}

/** The time slice under this file's names: analytics, startTime for the time shown. */
private fun TimelineSliceTimeViewModel(
    presentationId: String,
    analytics: IxreLixModel,
    startTime: TimelineSliceTimeViewModel.TimeNotation?,
    duration: TimelineSliceTimeViewModel.Duration?,
    actions: List<*>,
    accessibleContentDescription: String
) = TimelineSliceTimeViewModel(presentationId, analyticsModel = analytics, time = startTime, duration = duration,
    actions = actions.filterIsInstance<timeline.ActionViewModel>(), accessibleContentDescription = accessibleContentDescription)

/** The shown (regular) text of a duration notation, the first of its two notations. */
private val app.icons.DateFormats.DurationNotation.first: String get() = regularNotation
