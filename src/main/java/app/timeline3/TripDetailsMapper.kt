/*
 * Turns one car rental drop-off presentation model into the ordered list of timeline slices that
 * show it. Place cards for zenroVio entries positioned Before come first. The drop-off's own
 * slices follow: an optional minovo slice, a time slice with actions, a vendor icon slice, an
 * optional location slice, an optional contextual tip and a spacing slice. Place cards for After
 * entries come last. The last BaseSliceViewModel among the drop-off's own slices is marked
 * expanded. The four collaborators are field-injected, so injection must finish before
 * mapTripDetails is called.
 */
package app.timeline3

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.icons.DateFormats
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemCarRentalDropOffPresentationModel as CarRentalDropOffPresentationModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemType as TimelineItemKind
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import app.ids.ApplicationIds
import javax.inject.Inject
import timeline.BaseSliceViewModel
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel

/**
 * Context supplies strings and time formatting; any injected mapper read before injection throws
 * UninitializedPropertyAccessException.
 */
@StabilityInferred(parameters = 0)
class TripDetailsMapper @Inject constructor(
    private val context: Context
) {

    /**
     * Called once for each minovo entry, with its 1-based position and the total.
     */
    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper

    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper

    /**
     * Each zenroVio entry can expand into several place cards, and all of them are flattened into
     * the result.
     */
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    /**
     * Maps each of the item's actions, in order, onto the time slice.
     */
    @Inject
    lateinit var actionsMapper: ActionMenuMapper

    /**
     * Builds the Before cards, the drop-off's own slices and the After cards separately, then
     * joins them in that order.
     */
    fun mapTripDetails(
        item: CarRentalDropOffPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // This uid is shared by every slice of the drop-off, so they all stay tied to the same
        // timeline item.
        val presentationId = TimelineItem.UidHelper.buildUid(item)
        // Only the vendor icon slice uses this id.
        val applicationId = ApplicationIds.applicationId(item)
        // An entry whose relative position is neither Before nor After lands in neither list and
        // produces no card.
        val before = item.zenroVio.filter {
            it.reference.relativePosition ==
                    TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
        }
        val after = item.zenroVio.filter {
            it.reference.relativePosition ==
                    TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
        }
        // The minovo slice is left out when there are none. Each actionable is numbered
        // 1-based against the total, so the second of three is passed 2 and 3.
        val topContent = listOf(
            if (item.minovo.isEmpty()) null else
                TimelineSliceMinovoViewModel(
                    presentationId, IxreLixModel(
                        TimelineItemType.TimelineItemTypeVariantD,
                        isUpcoming
                    ), item.minovo.mapIndexed { index, it ->
                        actionableMapper.createActionableModel(
                            TimelineItemActionableMapper.Params(it, index + 1, item.minovo.size)
                        )
                    }, false
                ),
            // Drop-off time and actions
            run {
                // The clock time is shown in the date's own local time, while the GMT offset is
                // taken from the original date so the zone stays visible.
                val time = item.date.toLocalDateTime()
                val timeString = DateFormats.formatTime(context, time)
                val gmtOffset = DateFormats.formatGmtOffset(item.date)
                val timeNotation = TimelineSliceTimeViewModel.TimeNotation(
                    timeString = timeString,
                    timeZone = gmtOffset
                )
                // The spoken description is the drop-off label, the formatted time and the
                // local-time label, joined by single spaces.
                val slice = TimelineSliceTimeViewModel(
                    presentationId,
                    IxreLixModel(
                        TimelineItemType.TimelineItemTypeVariantD,
                        isUpcoming
                    ),
                    time = timeNotation,
                    actions = item.actions.map { actionsMapper.mapAction(it) },
                    accessibilityContentDescription = context.getString(
                        R.string.CarDropOffAt
                    ) + " " + timeString + " " + context.getString(R.string.LocalTime)
                )
                slice
            },
            // Drop-off vendor info
            run {
                // The icon type is derived from the drop-off date. The rows hold the same drop-off
                // label used in the spoken time description and the vendor name.
                val slice = TimelineSliceIconViewModel(
                    presentationId,
                    IxreLixModel(
                        TimelineItemType.TimelineItemTypeVariantD,
                        isUpcoming
                    ),
                    applicationId = applicationId,
                    itemType = TimelineSliceCategory.Unspecified,
                    iconType = MapIcons.getDateIconType(item.date),
                    firstRow = context.getString(
                        R.string.CarDropOffAt
                    ),
                    secondRow = item.dropOffVendorName
                )
                slice
            },
            if (timeFrames.contains(TripTimeWindow.Within4Hours)) {
                // Only for upcoming items
                TimelineLocationItems.dropOffItem(
                    presentationId,
                    item.dropOffAirportName,
                    item.dropOffAddress,
                    TimelineItemType.TimelineItemTypeVariantD,
                    isUpcoming
                ).let {
                    // The location slice survives only when the Within4Hours window is present and
                    // isUpcoming is true; otherwise it is built and then discarded.
                    if (isUpcoming) it else null
                }
            } else {
                // Nulls here and from the optional slices are removed by filterNotNull, so they
                // never count when the last slice is picked.
                null
            },
            item.contextualTip?.let {
                // Runs only when the item has a contextual tip, and passes the trip item id along
                // with it.
                contextualTipMapper.createContextualTip(
                    presentationId,
                    TimelineSliceCategory.Unspecified,
                    TimelineItemType.TimelineItemTypeVariantD,
                    isUpcoming,
                    it,
                    item.tripItemId
                )
            },
            TimelineSliceSpacingViewModel(presentationId)
        ).filterNotNull()

        // Only the final slice that is a BaseSliceViewModel is changed. If no slice matches,
        // nothing is expanded.
        topContent.filterIsInstance<BaseSliceViewModel>().lastOrNull()?.apply {
            // The flag is set on the same instance that stays in topContent and is returned.
            expanded = true
        }

        // None of the three lists is null, so flatten simply joins them in order. For example, two
        // Before cards, four own slices and no After cards give six slices.
        return listOfNotNull(
            before.map {
                priteTroViewModelMapper.buildPlaceCards(
                    it,
                    TimelineItemKind.CarRentalDropOff
                )
            }.flatten(),
            topContent,
            after.map {
                priteTroViewModelMapper.buildPlaceCards(
                    it,
                    TimelineItemKind.CarRentalDropOff
                )
            }.flatten()
        ).flatten()
    }
}

/** The time slice without a duration, its spoken description named accessibilityContentDescription. */
private fun TimelineSliceTimeViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    time: TimelineSliceTimeViewModel.TimeNotation?,
    actions: List<timeline.ActionViewModel>,
    accessibilityContentDescription: String
) = TimelineSliceTimeViewModel(presentationId, analyticsModel, time, null, actions = actions, accessibleContentDescription = accessibilityContentDescription)

/** The time notation under this file's names: the formatted time and the GMT offset. */
private fun TimelineSliceTimeViewModel.Companion.TimeNotation(timeString: String, timeZone: String?) =
    TimelineSliceTimeViewModel.TimeNotation(time = timeString, timeZone = timeZone)
