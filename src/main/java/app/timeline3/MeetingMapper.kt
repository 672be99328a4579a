/*
 * Maps one meeting to timeline slices. It picks the time slice by whether the meeting is all day
 * and how many days it spans, and shows the date range and address slices only for upcoming
 * meetings; the address also needs the Within4Hours time window. Every slice built from the
 * meeting shares one uid, and the last BaseSliceViewModel among them is marked expanded. Place
 * cards from the meeting's zenroVio entries surround these slices. The private top-level functions
 * at the end only rename or reorder arguments before calling the real builders.
 */
package app.timeline3

import android.content.Context
import app.icons.DateFormats
import app.icons.MapIcons
import app.ids.applicationId
import app.sync.SharedUtils.toDays
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemMeetingPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import javax.inject.Inject
import org.joda.time.Duration
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceDualColumnViewModel
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel
import timeline.BaseSliceViewModel

/**
 * Turns one meeting into slices, in this order: minovo, time, title, date range, address,
 * contextual tip, spacing. Builders that return null drop their slice. Before suggestions go ahead
 * of these slices and After suggestions follow them.
 */
class MeetingMapper @Inject constructor(private val context: Context) {
    /**
     * These mappers are set into fields after construction, so map must run only once injection is
     * done; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var actionMapper: ActionMenuMapper
    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper
    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    fun map(
        meeting: TimelineItemMeetingPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // One uid is shared by every slice built from the meeting, but it is not passed to the
        // place cards.
        val uid = TimelineItem.UidHelper.buildUid(meeting)
        // An entry whose relative position is neither Before nor After goes into neither list and
        // yields no card.
        val suggestionsBeforeConference =
            meeting.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val suggestionsAfterConference =
            meeting.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // The minovo slice, the date range, the address and the tip can each be null here, and
        // filterNotNull removes them.
        val timelineItems = listOf(
            buildActionableItem(uid, meeting, isUpcoming),
            buildDateDurationItem(uid, meeting, isUpcoming),
            buildTitleItem(uid, meeting, isUpcoming),
            buildDateRangeItem(uid, meeting, isUpcoming),
            buildAddressItem(uid, meeting, timeFrames, isUpcoming),
            meeting.contextualTip?.let {
                contextualTipMapper.createContextualTip(uid, itemType = TimelineSliceCategory.Transit, type = TimelineItemType.Meeting, isUpcoming = isUpcoming, contextualTip = it, tripItemId = meeting.tripItemId)
            },
            TimelineSliceSpacingViewModel(uid)
        ).filterNotNull().apply {
            // apply returns this same list, so the flag is set on the slice objects inside it;
            // when no slice is a BaseSliceViewModel, nothing is marked.
            findLast { it is BaseSliceViewModel }?.let { (it as BaseSliceViewModel).expanded = true }
        }

        // The result is Before cards, then the meeting's slices, then After cards; each suggestion
        // may give several cards, kept in suggestion order.
        return listOfNotNull(
            suggestionsBeforeConference.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.Meeting) }.flatten(),
            timelineItems,
            suggestionsAfterConference.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.Meeting) }.flatten()
        )
            .flatten()
    }

    /**
     * Example: three minovo entries become models at positions 1, 2 and 3, each told that the
     * count is 3.
     */
    private fun buildActionableItem(
        uid: String,
        meeting: TimelineItemMeetingPresentationModel,
        isUpcoming: Boolean
    ): TimelineSliceMinovoViewModel? {
        // create minovo, number them all and set count
        val actionableViewModels = meeting.minovo.mapIndexed { index, actionable ->
            actionableMapper.createActionableModel(TimelineItemActionableMapper.Params(actionable = actionable, index = index + 1, itemCount = meeting.minovo.size))
        }
        // Without minovo the slice is omitted rather than shown empty.
        return if (actionableViewModels.isEmpty()) null else
            TimelineSliceMinovoViewModel(uid, IxreLixModel(timelineItemType = TimelineItemType.Meeting, isUpcoming = isUpcoming), actionableViewModels, false)
    }

    /**
     * There are three cases. An all-day meeting of exactly one day shows AllDay, and an all-day
     * meeting of any other day count shows that count through EventDaysDuration. A timed meeting
     * gets a start-and-duration slice. All three cases share the same mapped actions.
     */
    private fun buildDateDurationItem(uid: String, model: TimelineItemMeetingPresentationModel, isUpcoming: Boolean): TimelineSliceTimeViewModel? {
        val actions = model.actions.map { actionMapper.mapAction(it) }
        return when {
            model.allDay -> {
                // The day count is toDays of the span from startDate to endDate, and it alone
                // picks between the two all-day slices below.
                val numberDays = toDays(Duration(model.startDate, model.endDate))
                if (numberDays == 1) TimelineSliceTimeViewModel(
                    presentationId = uid,
                    analyticsModel = IxreLixModel(timelineItemType = TimelineItemType.Meeting, isUpcoming = isUpcoming),
                    time = TimelineSliceTimeViewModel.TimeNotation(time = context.getString(R.string.AllDay)),
                    actions = actions,
                    accessibleContentDescription = run {
                        val label1 = context.getString(R.string.Meeting)!!
                        val label2 = context.getString(R.string.AllDay)!!
                        "$label1 $label2"
                    },
                ) else
                    TimelineSliceTimeViewModel(
                        presentationId = uid,
                        analyticsModel = IxreLixModel(timelineItemType = TimelineItemType.Meeting, isUpcoming = isUpcoming),
                        accessibleContentDescription = run {
                            // Unlike the other parts, the word duration here is fixed text rather
                            // than a resource string.
                            val label1 = context.getString(R.string.Meeting)!!
                            val label3 = context.getString(R.string.EventDaysDuration, numberDays)!!
                            "$label1 duration $label3"
                        },
                        time = TimelineSliceTimeViewModel.TimeNotation(time = context.getString(R.string.EventDaysDuration, numberDays)),
                        actions = actions
                    )
            }
            else -> {
                // Describes the meeting by its start only: Meeting, at, the start time as
                // DateFormats.formatTime renders the local date-time, and LocalTime.
                val accessibleContentDescription = run {
                    val label1 = context.getString(R.string.Meeting)!!
                    val label2 = context.getString(R.string.at)!!
                    val label3 = DateFormats.formatTime(context, model.startDate.toLocalDateTime())!!
                    val label4 = context.getString(R.string.LocalTime)!!
                    "$label1 $label2 $label3 $label4"
                }
                // Goes through the private adapter at the end of this file; the duration is the
                // full span from startDate to endDate.
                DurationItems.createDuration(
                    context,
                    presentationId = uid,
                    startTime = model.startDate,
                    duration = Duration(model.startDate, model.endDate),
                    actions = actions,
                    timelineItemType = TimelineItemType.Meeting,
                    isUpcoming = isUpcoming,
                    accessibleContentDescription = accessibleContentDescription
                )
            }
        }
    }


    /**
     * Built only for timed meetings, and takeIf then discards it unless the meeting is upcoming.
     * Example: an all-day meeting gives null, and a timed past meeting is built and then dropped.
     */
    private fun buildDateRangeItem(
        uid: String,
        model: TimelineItemMeetingPresentationModel,
        isUpcoming: Boolean
    ): TimelineSliceDualColumnViewModel? {
        return when {
            !model.allDay -> DateRangeItemMapper.createDateRangeItem(
                context,
                presentationId = uid,
                startTime = model.startDate,
                endTime = model.endDate,
                timelineItemType = TimelineItemType.Meeting,
                isUpcoming = isUpcoming
            )
            else -> null
        }?.takeIf { isUpcoming }
    }

    /**
     * Needs both the Within4Hours window in timeFrames and isUpcoming; a null address on the
     * meeting is passed on unchanged.
     */
    private fun buildAddressItem(uid: String, model: TimelineItemMeetingPresentationModel, timeFrames: Set<TripTimeWindow>, isUpcoming: Boolean): TimelineSliceSingleColumnViewModel? {
        return when {
            timeFrames.contains(TripTimeWindow.Within4Hours) -> TimelineLocationItems.addressItem(uid, model.address, TimelineItemType.Meeting, isUpcoming = isUpcoming)
            else -> null
        }?.takeIf { isUpcoming }
    }

    /**
     * Always returns a slice despite the nullable type, and its date icon is chosen from endDate
     * rather than startDate.
     */
    private fun buildTitleItem(uid: String, model: TimelineItemMeetingPresentationModel, isUpcoming: Boolean): TimelineSliceIconViewModel? {
        return TimelineSliceIconViewModel(
            presentationId = uid,
            analyticsModel = IxreLixModel(timelineItemType = TimelineItemType.Meeting, isUpcoming = isUpcoming),
            applicationId = model.applicationId(),
            firstRow = context.getString(R.string.Meeting),
            secondRow = model.title,
            iconType = MapIcons.getDateIconType(model.endDate),
            itemType = TimelineSliceCategory.Transit
        )
    }
}

/** The actionable's Params under the names this file gives them: the actionable, its 1-based position, the count. */
private fun TimelineItemActionableMapper.Companion.Params(
    actionable: app.trip.timeline.TimelineItemActionablePresentationModel,
    index: Int,
    itemCount: Int
) = TimelineItemActionableMapper.Params(presentationModel = actionable, actionablePosition = index, minovoCount = itemCount)

/**
 * Shorthand read by buildDateDurationItem and buildDateRangeItem to tell all-day meetings from
 * timed ones.
 */
private val TimelineItemMeetingPresentationModel.allDay: Boolean get() = isAllDay

/** The time slice without a duration (all-day meetings), its actions as a list. */
private fun TimelineSliceTimeViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    time: TimelineSliceTimeViewModel.TimeNotation?,
    actions: List<timeline.ActionViewModel>,
    accessibleContentDescription: String
) = TimelineSliceTimeViewModel(presentationId, analyticsModel, time, null, actions = actions, accessibleContentDescription = accessibleContentDescription)

/** The start-and-duration slice under this file's names, in the builder's order. */
private fun DurationItems.createDuration(
    context: Context,
    presentationId: String,
    startTime: org.joda.time.DateTime,
    duration: Duration,
    actions: List<timeline.ActionViewModel>,
    timelineItemType: TimelineItemType,
    isUpcoming: Boolean,
    accessibleContentDescription: String
) = createDuration(context, presentationId, startTime, duration, actions, timelineItemType, isUpcoming, accessibleContentDescription)

/** The date range card under this file's names, in the mapper's order. */
private fun DateRangeItemMapper.createDateRangeItem(
    context: Context,
    presentationId: String,
    startTime: org.joda.time.DateTime,
    endTime: org.joda.time.DateTime,
    timelineItemType: TimelineItemType,
    isUpcoming: Boolean
) = createDateRangeItem(context, presentationId, startTime, endTime, timelineItemType, isUpcoming)

/** The address card with the upcoming flag named isUpcoming (the builder's isSelectable). */
private fun TimelineLocationItems.addressItem(
    presentationId: String,
    address: app.flight.model.AddressPresentationModel?,
    analyticsType: TimelineItemType,
    isUpcoming: Boolean
) = addressItem(presentationId, address, analyticsType, isSelectable = isUpcoming)
