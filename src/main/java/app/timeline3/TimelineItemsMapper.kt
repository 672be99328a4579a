/*
 * Turns one hotel check-in presentation model into the ordered list of timeline slices shown for
 * it. buildTimelineItems lists the candidate slices in display order and lets listOfNotNull drop
 * the absent ones, along with those gated off by isUpcoming or the time windows. It then marks the
 * last BaseSliceViewModel as expanded. Place cards positioned Before and After the check-in are
 * built by the place card mapper and put above and below those slices. Several private top-level
 * functions below take the named arguments used in the method and pass them to the slice
 * constructors in those constructors' order and names.
 */
package app.timeline3

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.AnalyticsProviderEvent
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.extensions.BoldSpanHelper
import app.icons.DateFormats
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.TimelineItemType as IxreLixItemType
import app.ixrelix.IxreLixModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemHotelCheckInPresentationModel
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import config.AppConfigProvider
import javax.inject.Inject
import kotlin.math.ceil
import app.ids.ApplicationIds
import timeline.BaseSliceViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineCardType
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceContextualTipViewModel
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel

@StabilityInferred(parameters = 0)
class TimelineItemHotelCheckInViewModelMapper @Inject constructor(
    private val context: Context,
) {

    /**
     * Field-injected after construction, and buildTimelineItems reads each of the five; a read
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
     * isUpcoming goes into every analytics model and also gates the date-range and address slices.
     * timeFrames gates the address slice (Within8Hours) and the carbon card.
     */
    fun buildTimelineItems(
        hotelCheckIn: TimelineItemHotelCheckInPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // The built uid is the timelineItemId of every slice below; the applicationId is used only
        // by the icon slice.
        val timelineItemId = TimelineItem.UidHelper.buildUid(hotelCheckIn)
        val applicationId = ApplicationIds.buildApplicationId(hotelCheckIn)
        // Places are split by relativePosition: Before cards go above the check-in slices and
        // After cards go below them. A place with any other position lands in neither list and is
        // not shown.
        val topPlaces = hotelCheckIn.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val bottomPlaces = hotelCheckIn.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // Entries are in display order and nulls are dropped. With empty minovo, isUpcoming false,
        // no carbon emission and no tip, the result is the time slice, the icon slice and the
        // spacing slice. The address entry needs both Within8Hours and isUpcoming. The icon date
        // works out as follows: a 14:00 start on the 3rd moves to 14:00 on the 4th, then to 00:00
        // on the 4th, then to 23:59:59 on the 3rd.
        val viewModels: List<TimelineSliceViewModel> = listOfNotNull(
            hotelCheckIn.minovo.let {
                // With no minovo, no minovo slice is created at all.
                if (it.isEmpty()) {
                    null
                } else {
                    // Each card gets a 1-based position and the total count. With 3 minovo
                    // the positions are 1, 2 and 3 of 3.
                    TimelineSliceMinovoViewModel(
                        timelineItemId = timelineItemId,
                        actionableCards = it.mapIndexed { position, firstActionable ->
                            actionableMapper.createActionableModel(
                                TimelineItemActionableMapper.Params(
                                    firstActionable,
                                    position + 1,
                                    it.size
                                )
                            )
                        },
                        analytics = IxreLixModel(IxreLixItemType.HotelCheckIn, isUpcoming),
                        expanded = false
                    )
                }
            },
            hotelCheckIn.run {
                // A nights value of exactly 1 takes the singular string; any other count, 0
                // included, takes the plural, so 3 gives "3 " followed by the plural text.
                val countNights = if (nights == 1) "$nights " + context.getString(R.string.TimelineItemDurationInNightsSingle) else "$nights " + context.getString(R.string.TimelineItemDurationInNightsPlural)

                // Shows the start clock with its GMT offset next to the nights text and the Stay
                // label. The content description repeats the same start time and nights text
                // between the Hotel, Check_in, at, LocalTime and Stay strings.
                TimelineSliceTimeViewModel(
                    timelineItemId = timelineItemId,
                    analytics = IxreLixModel(IxreLixItemType.HotelCheckIn, isUpcoming),
                    timeNotation = TimelineSliceTimeViewModel.TimeNotation(
                        DateFormats.formatTime(context, startDate.toLocalDateTime()),
                        DateFormats.formatGmtOffset(startDate),
                        10
                    ),
                    duration = TimelineSliceTimeViewModel.DurationNotation(
                        countNights,
                        context.getString(R.string.Stay),
                        0,
                        10
                    ),
                    actions = hotelCheckIn.actions.map { actionsMapper.mapAction(it) },
                    contentDescription =
                        context.getString(R.string.Hotel) + " " +
                            context.getString(R.string.Check_in) + " " + context.getString(R.string.at) +
                            " " + DateFormats.formatTime(context, startDate.toLocalDateTime()) +
                            " " + context.getString(R.string.LocalTime) +
                            ", " + countNights + " " + context.getString(R.string.Stay)
                )
            },
            hotelCheckIn.let { item ->
                TimelineSliceIconViewModel(
                    timelineItemId = timelineItemId,
                    category = TimelineSliceCategory.Unknown,
                    analytics = IxreLixModel(IxreLixItemType.HotelCheckIn, isUpcoming),
                    applicationContext = applicationId,
                    // last second of the check-in day
                    iconType = MapIcons.getDateIconType(item.startDate.plusDays(1).withTimeAtStartOfDay().minusSeconds(1)),
                    title = context.getString(R.string.ArrivingAt),
                    subTitle = item.name,
                    tripPhase = TripPhase.CheckIn
                )
            },
            DateRangeItemMapper.createDateRangeItem(
                context,
                timelineItemId,
                hotelCheckIn.startDate,
                hotelCheckIn.endDate,
                timelineItemType = IxreLixItemType.HotelCheckIn,
                isUpcoming
            ).takeIf { isUpcoming },

            (if (timeFrames.contains(TripTimeWindow.Within8Hours)) TimelineLocationItems.addressItem(
                timelineItemId, hotelCheckIn.address, timelineItemType = IxreLixItemType.HotelCheckIn, isUpcoming
            ) else null)
                .takeIf { isUpcoming },

            if (!timeFrames.contains(TripTimeWindow.Within72Hours) && timeFrames.contains(TripTimeWindow.Within14Days)) hotelCheckIn.carbonEmission?.let { carbonEmission ->
                val hotelItemId = hotelCheckIn.timelineItemId
                // Shown only when timeFrames contains Within14Days but not Within72Hours and the
                // check-in has a carbonEmission. So {Within14Days} gives the card, while
                // {Within14Days, Within72Hours} does not. The analytics customTitle is the model's
                // own timelineItemId, not the uid built above.
                TimelineSliceSingleColumnViewModel(
                    timelineItemId = timelineItemId,
                    type = TimelineCardType.CarbonEmission,
                    analytics = IxreLixModel(
                        itemType = IxreLixItemType.CarbonEmission,
                        upComing = isUpcoming,
                        feature = AnalyticsProviderEvent.Feature.Booking,
                        action = AnalyticsProviderEvent.Action.Backup,
                        customTitle = hotelItemId
                    ),
                    title = when (appConfiguration.get().features.carbonEmission.type) {
                        // The wording follows the configured carbon-emission type, read through
                        // appConfiguration.get() on each call. Each branch rounds its figure up
                        // with ceil and uses the singular string only for exactly 1. Thus 0.3
                        // becomes 1 (singular), while 1.2 becomes 2 and 0.0 stays 0 (both plural).
                        // The count text is then bolded inside the sentence.
                        CarbonEmissionType.HomesPowered -> {
                            val homesInt = ceil(carbonEmission.homesPowered).toInt()
                            val homes = if (homesInt == 1) context.getString(R.string.day, homesInt) else context.getString(R.string.days, homesInt)
                            BoldSpanHelper.boldSubstrings(context.getString(R.string.StayEqualsPoweringHome, homes), homes)
                        }
                        CarbonEmissionType.TreesPlanted -> {
                            val treeCountInt = ceil(carbonEmission.treesPlanted).toInt()
                            val treeCount = if (treeCountInt == 1) context.getString(R.string.tree, treeCountInt) else context.getString(R.string.trees, treeCountInt)
                            BoldSpanHelper.boldSubstrings(context.getString(R.string.StayEqualsPlantingTrees, treeCount), treeCount)
                        }
                        CarbonEmissionType.PlasticBags -> {
                            val bagsInt = ceil(carbonEmission.plasticBags).toInt()
                            val bags = if (bagsInt == 1) context.getString(R.string.plasticBag, bagsInt) else context.getString(R.string.plasticBags, bagsInt)
                            BoldSpanHelper.boldSubstrings(context.getString(R.string.StayEqualsWasteCreated, bags), bags)
                        }
                    }
                )
            } else null,
            hotelCheckIn.contextualTip?.let {
                // Added only when the model has a contextualTip; the tip mapper also receives the
                // tripItemId.
                contextualTipMapper.createContextualTip(
                    timelineItemId,
                    TimelineSliceCategory.Unknown,
                    IxreLixItemType.HotelCheckIn,
                    isUpcoming,
                    it,
                    hotelCheckIn.tripItemId
                )
            },
            TimelineSliceSpacingViewModel(timelineItemId = timelineItemId)
        )

        // Sets expanded in place on whichever slice is the last BaseSliceViewModel after all
        // filtering. The minovo slice is built collapsed and opens only if it is that last one;
        // with no such slice, nothing changes.
        viewModels.filterIsInstance<BaseSliceViewModel>().lastOrNull()?.expanded = true

        // Each place can yield several cards, so each mapped list is flattened first. The outer
        // flatten then joins the Before cards, the check-in slices and the After cards in that
        // order.
        return listOfNotNull(
            topPlaces.map { priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.HotelCheckIn) }.flatten(),
            viewModels,
            bottomPlaces.map { priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.HotelCheckIn) }.flatten()
        ).flatten()
    }
}

/*
 * The slices under this file's argument names. Named arguments here are matched by meaning and
 * type to the constructors' parameters (timelineItemId is the presentation id, analytics the
 * analytics model, expanded the expanded flag).
 */

private fun TimelineSliceMinovoViewModel(
    timelineItemId: String,
    actionableCards: List<timeline.TimelineActionableCardViewModel>,
    analytics: IxreLixModel,
    expanded: Boolean
) = TimelineSliceMinovoViewModel(timelineItemId, analytics, actionableCards, expanded)

/**
 * Maps the named contentDescription onto the constructor's accessibleContentDescription and passes
 * actions by name.
 */
private fun TimelineSliceTimeViewModel(
    timelineItemId: String,
    analytics: IxreLixModel,
    timeNotation: TimelineSliceTimeViewModel.TimeNotation?,
    duration: TimelineSliceTimeViewModel.Duration?,
    actions: List<timeline.ActionViewModel>,
    contentDescription: String
) = TimelineSliceTimeViewModel(timelineItemId, analytics, timeNotation, duration, actions = actions, accessibleContentDescription = contentDescription)

/**
 * The decompiled call of TimeNotation's defaults constructor: the last argument is the mask of the
 * parameters left to their defaults (10 = timeDiff and textColor), so the two given values are the
 * time and the time zone.
 */
@Suppress("UNUSED_PARAMETER")
private fun TimelineSliceTimeViewModel.Companion.TimeNotation(time: String, timeZone: String?, defaultsMask: Int) =
    TimelineSliceTimeViewModel.TimeNotation(time, timeZone = timeZone)

/** As TimeNotation: mask 10 leaves durationDiff and textColor to their defaults (the 0 is the unset diff slot). */
@Suppress("UNUSED_PARAMETER")
private fun TimelineSliceTimeViewModel.Companion.DurationNotation(durationTime: String, durationLabel: String?, unset: Int, defaultsMask: Int) =
    TimelineSliceTimeViewModel.Duration(durationTime, durationLabel = durationLabel)

/**
 * title becomes firstRow and subTitle secondRow, with category moved after applicationContext to
 * match the constructor's order.
 */
private fun TimelineSliceIconViewModel(
    timelineItemId: String,
    category: TimelineSliceCategory,
    analytics: IxreLixModel,
    applicationContext: String,
    iconType: timeline.MarkerShape,
    title: CharSequence?,
    subTitle: String,
    tripPhase: TripPhase?
) = TimelineSliceIconViewModel(
    timelineItemId, analytics, applicationContext, category, iconType, tripPhase,
    firstRow = title, secondRow = subTitle
)

private fun DateRangeItemMapper.createDateRangeItem(
    context: Context,
    uid: String,
    startDate: org.joda.time.DateTime,
    endDate: org.joda.time.DateTime,
    timelineItemType: IxreLixItemType,
    isUpcoming: Boolean
) = createDateRangeItem(context, uid, startDate, endDate, timelineItemType, isUpcoming)

private fun TimelineLocationItems.addressItem(
    presentationId: String,
    address: app.flight.model.AddressPresentationModel?,
    timelineItemType: IxreLixItemType,
    isUpcoming: Boolean
) = addressItem(presentationId, address, timelineItemType, isUpcoming)

/**
 * Moves analytics before type to match the constructor's order.
 */
private fun TimelineSliceSingleColumnViewModel(
    timelineItemId: String,
    type: TimelineCardType,
    analytics: IxreLixModel,
    title: CharSequence
) = TimelineSliceSingleColumnViewModel(timelineItemId, analytics, type, title)

/** The analytics model with feature, action (its name) and a custom title (its reference). */
private fun IxreLixModel(
    itemType: IxreLixItemType,
    upComing: Boolean,
    feature: AnalyticsProviderEvent.Feature?,
    action: AnalyticsProviderEvent.Action?,
    customTitle: String?
) = IxreLixModel(itemType, upComing, feature, action, customTitle)

/** The check-in's carbon card reports the check-in item type. */
private val IxreLixItemType.Companion.CarbonEmission: IxreLixItemType get() = IxreLixItemType.HotelCheckIn

/**
 * Passes the item id as the spacing slice's presentationId.
 */
private fun TimelineSliceSpacingViewModel(timelineItemId: String) = TimelineSliceSpacingViewModel(presentationId = timelineItemId)
