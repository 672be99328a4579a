/*
 * Builds the timeline slices for one hotel stay: an all-day time slice showing nights remaining,
 * an icon slice with the stay's name, an optional contextual tip and a spacing slice, all sharing
 * one uid. Entries of zenroVio are split by their reference's relative position. Place cards built
 * from Before entries go ahead of the stay's slices and those from After entries follow them. Once
 * nulls are dropped, the last BaseSliceViewModel among the stay's slices is marked expanded, and
 * then the three groups are joined into one list.
 */
package app.timeline3

import android.content.Context
import app.icons.MapIcons
import app.ids.applicationId
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemHotelStayPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import javax.inject.Inject
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel
import timeline.BaseSliceViewModel

class AccommodationMapper @Inject constructor(private val context: Context) {
    /**
     * The three mappers are set into fields after construction, so map must run only once
     * injection is done; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var actionsMapper: ActionMenuMapper
    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    fun map(
        hotelStay: TimelineItemHotelStayPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        val uid = TimelineItem.UidHelper.buildUid(hotelStay)
        // An entry whose relative position is neither Before nor After goes into neither list and
        // yields no card.
        val suggestionsBeforeStay =
            hotelStay.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val suggestionsAfterStay =
            hotelStay.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // The list order is the display order; the tip entry is null when the stay has no
        // contextual tip, and filterNotNull removes it.
        val timelineItems = listOf(
            buildDateDurationItem(uid, hotelStay, isUpcoming),
            buildAddressItem(uid, hotelStay, isUpcoming),
            hotelStay.contextualTip?.let {
                contextualTipMapper.createContextualTip(uid, TimelineSliceCategory.Unknown, type = TimelineItemType.HotelStay, isUpcoming = isUpcoming, contextualTip = it, tripItemId = hotelStay.tripItemId)
            },
            TimelineSliceSpacingViewModel(uid)
        ).filterNotNull().apply {
            // apply returns this same list, so the flag is set on the slice objects inside it;
            // when no slice is a BaseSliceViewModel, nothing is marked.
            findLast { it is BaseSliceViewModel }?.let { (it as BaseSliceViewModel).expanded = true }
        }


        // Each suggestion can yield several cards, and flatten keeps suggestion order. Example:
        // two Before suggestions giving one and two cards, four stay slices and no After ones give
        // 3 + 4 = 7 slices.
        return listOfNotNull(
            suggestionsBeforeStay.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.HotelStay) }.flatten(),
            timelineItems,
            suggestionsAfterStay.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.HotelStay) }.flatten()
        )
            .flatten()
    }

    private fun buildDateDurationItem(uid: String, hotelStay: TimelineItemHotelStayPresentationModel, isUpcoming: Boolean): TimelineSliceTimeViewModel {
        // singular or plural label depending on the number of nights
        val nightsRemaining = hotelStay.nightsRemaining
        // Exactly 1 takes the singular label; every other count, 0 included, takes the plural,
        // e.g. 3 gives "3 " followed by the plural string.
        val nightsRemainingString = if (nightsRemaining == 1) {
            "$nightsRemaining " + context.getString(R.string.TimelineItemDurationInNightsSingle)
        } else {
            "$nightsRemaining " + context.getString(R.string.TimelineItemDurationInNightsPlural)
        }
        // Reads as Hotel, Stay, the nights text and Remaining, e.g. for 3 nights "<Hotel> <Stay>,
        // 3 <plural> <Remaining>", with each label from resources.
        val accessibleDescription = run {
            val label1 = context.getString(R.string.Hotel)
            val label2 = context.getString(R.string.Stay)
            val label3 = context.getString(R.string.Remaining)
            "$label1 $label2, $nightsRemainingString $label3"
        }
        return TimelineSliceTimeViewModel(
            presentationId = uid,
            analyticsModel = IxreLixModel(timelineItemType = TimelineItemType.HotelStay, isUpcoming = isUpcoming),
            time = TimelineSliceTimeViewModel.TimeNotation(time = context.getString(R.string.AllDay)),
            duration = TimelineSliceTimeViewModel.Duration2(
                duration = nightsRemainingString,
                durationLabel = context.getString(R.string.Remaining)
            ),
            accessibleContentDescription = accessibleDescription,
            actions = hotelStay.actions.map { actionsMapper.mapAction(it) }
        )
    }

    private fun buildAddressItem(uid: String, hotelStay: TimelineItemHotelStayPresentationModel, isUpcoming: Boolean): TimelineSliceIconViewModel {
        // For a currentDate D, adding a day, going back to that day's start and taking one second
        // off gives D at 23:59:59, and that instant picks the date icon.
        val zeroTime = hotelStay.currentDate.toDateTimeAtStartOfDay()
        val firstRow = context.getString(R.string.StayingAt)
        return TimelineSliceIconViewModel(
                presentationId = uid,
                analyticsModel = IxreLixModel(timelineItemType = TimelineItemType.HotelStay, isUpcoming = isUpcoming),
                applicationId = hotelStay.applicationId(),
                firstRow = firstRow,
                secondRow = hotelStay.name,
                iconType = MapIcons.getDateIconType(zeroTime.plusDays(1).withTimeAtStartOfDay().minusSeconds(1)),
                subItemType = TripPhase.Stay,
                itemType = TimelineSliceCategory.Unknown
            )
    }
}
