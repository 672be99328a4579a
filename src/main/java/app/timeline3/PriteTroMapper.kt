/*
 * Builds the timeline slices for one train item as a fixed sequence of optional cards framed by
 * place cards. map fills a seven-slot array in display order, drops the empty slots, marks the
 * last base slice as expanded, and then places the cards built from the item's Before entries
 * ahead of the train's slices and those from its After entries behind them. Confirmation and
 * seat/class cards appear only when actualDate is true, and the seat card also needs the
 * Within24Hours window. The private top-level helpers adapt slice constructors and
 * class-of-service parsing to the names map uses.
 */
package app.timeline3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.compose.runtime.internal.StabilityInferred

import app.icons.DateFormats
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType as AnalyticsItemType
import app.trip.timeline.TimelineItem.UidHelper
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemTrainPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel

import app.ids.ApplicationIds

import com.emburse.allianz.travel.R

import app.di.DimenUtils

import javax.inject.Inject

import parsing.TextParser

import timeline.BaseSliceViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineCardType
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceDualColumnViewModel
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceViewModel

@StabilityInferred(parameters = 0)
class PriteTroMapper @Inject constructor(
    private val context: Context
) {
    /**
     * Field-injected after construction, so these four mappers are not usable until injection has
     * run; map calls every one of them.
     */
    @Inject lateinit var priteTroViewModelMapper: PlaceCardMapper
    @Inject lateinit var contextualTipMapper: ContextualTipMapper
    @Inject lateinit var actionableMapper: TimelineItemActionableMapper
    @Inject lateinit var actionMapper: ActionMenuMapper

    fun map(
        item: TimelineItemTrainPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        actualDate: Boolean
    ): List<TimelineSliceViewModel> {
        // Every slice built below carries this same id, tying them all to the one train item.
        val presentationId = UidHelper.buildUid(item)

        val applicationId = ApplicationIds.getApplicationId(item)

        val duration = item.duration
        val startDate = item.startDate
        // End time is start plus duration and is used only to choose the date icon of the vehicle
        // slice.
        val endDate = startDate.plus(duration)
        val zenroVio = item.zenroVio

        // Entries whose reference is neither Before nor After match neither filter and are not
        // shown.
        val zenroVioBefore = zenroVio
            .filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }

        val zenroVioAfter = zenroVio
            .filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // The slot index fixes the display order: 0 minovo, 1 duration, 2 vehicle, 3
        // confirmation, 4 seat and class, 5 tip, 6 spacing. Empty slots stay null and are dropped
        // later.
        val timelineItemViewModels = arrayOfNulls<TimelineSliceViewModel>(7)

        val minovo = item.minovo

        // Each actionable gets its 1-based position and the total, e.g. the second of three gets 2
        // of 3; the slice is built even for an empty list but is kept only when minovo has
        // entries.
        val minovoSlice = TimelineSliceMinovoViewModel(
            presentationId,
            IxreLixModel(AnalyticsItemType.Train, actualDate),
            minovo.mapIndexed { index, actionable ->
                actionableMapper.createActionableModel(
                    TimelineItemActionableMapper.Params(
                        actionable,
                        index + 1,
                        minovo.size
                    )
                )
            },
            false
        )

        timelineItemViewModels[0] =
            if (minovo.isNotEmpty()) minovoSlice else null

        val actions = item.actions.map { actionMapper.mapAction(it) }

        // Joins the Train, at and LocalTime strings around the start time, formatted by
        // DateFormats from its local date-time, with single spaces between them.
        val text = "${context.getString(R.string.Train)} ${context.getString(R.string.at)} ${
            startDate.toLocalDateTime().let {
                DateFormats.formatTime(context, it)
            }
        } ${context.getString(R.string.LocalTime)}"

        // The duration slice receives the mapped actions together with this text.
        timelineItemViewModels[1] = DurationItems.createDuration(
            context, presentationId,
            startDate, duration, actions, AnalyticsItemType.Train, actualDate, text
        )

        val arrivalStation = item.arrivalStationName
        val dateIconType = MapIcons.getDateIconType(endDate)

        val number = item.number
        // A null or empty number becomes a single space so the train and to strings stay apart;
        // otherwise the number is padded on both sides, e.g. "123" becomes " 123 ". The whole span
        // is bold.
        val spannableNumber =
            SpannableString(if (number.isNullOrEmpty()) " " else " $number ").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD), 0, length, 0
                )
            }

        // TextUtils.concat keeps the bold span, so only the number is bold in the joined line.
        val vehicle = TextUtils.concat(
            context.getString(R.string.train),
            spannableNumber,
            context.getString(R.string.to)
        )

        timelineItemViewModels[2] =
            TimelineSliceIconViewModel(
                presentationId,
                IxreLixModel(AnalyticsItemType.Train, actualDate),
                applicationId,
                TimelineSliceCategory.Weather,
                dateIconType,
                vehicle = vehicle,
                destination = arrivalStation
            )

        // Falls back to the confirmation number when no booking reference is set
        val confirmation = item.reference.let {
            // An empty booking reference counts as absent and falls through; when the confirmation
            // number is also null or empty, no confirmation slice is built.
            if (it.isNullOrEmpty()) item.confirmationNumber else it
        }.let { value ->
            if (value.isNullOrEmpty()) null
            else TimelineSliceSingleColumnViewModel(
                presentationId,
                IxreLixModel(AnalyticsItemType.Train, actualDate),
                TimelineCardType.Confirmation,
                value
            )
        }

        // Confirmation is shown only for the actual date; otherwise slot 3 stays empty.
        timelineItemViewModels[3] =
            if (actualDate) confirmation else null

        val seat = item.seatNumber
        val classOfService = item.classOfService

        // Built only inside the Within24Hours window and only when seat or class has text.
        val seatNumberViewModelSlice =
            if (timeFrames.contains(TripTimeWindow.Within24Hours) &&
                (!seat.isNullOrEmpty() || !classOfService.isNullOrEmpty())
            ) {

                // A class that parses as an integer is reformatted by DimenUtils. When parsing
                // yields null, the raw class text is shown instead.
                val value = classOfService?.let { TextParser.getIntegerValue(it) }
                // E.g. "1" parses to 1 and is named by DimenUtils, while "First" parses to null
                // and is shown as given.
                val classOfServiceFormatted =
                    value?.let { DimenUtils.formatIntegerValue(it) } ?: classOfService

                // The spoken description is assembled from the raw seat and class values, not the
                // formatted class.
                val accessory =
                    "${context.getString(R.string.Seat)} $seat, " +
                            "${context.getString(R.string.Class)} $classOfService"

                TimelineSliceDualColumnViewModel(
                    presentationId,
                    IxreLixModel(AnalyticsItemType.Train, actualDate),
                    TimelineCardType.TrainSeatClass, seat, classOfServiceFormatted,
                    accessory = accessory
                )
            } else null

        timelineItemViewModels[4] =
            if (actualDate) seatNumberViewModelSlice else null

        val contextualTip = item.contextualTip
        // Without a contextual tip, slot 5 stays empty.
        val contextualTipSlice = if (contextualTip != null)
            contextualTipMapper.createContextualTip(
                presentationId,
                TimelineSliceCategory.Weather,
                AnalyticsItemType.Train,
                actualDate,
                contextualTip,
                item.tripItemId
            )
        else null

        timelineItemViewModels[5] =
            contextualTipSlice

        // The spacing slice always fills the last slot, so the kept list is never empty.
        timelineItemViewModels[6] =
            TimelineSliceSpacingViewModel(presentationId)

        val notNullItemViewModels = timelineItemViewModels.filterNotNull()
        // Only the last BaseSliceViewModel among the kept slices is marked expanded; when none is
        // of that type, nothing changes.
        notNullItemViewModels.filterIsInstance<BaseSliceViewModel>().run {
            lastOrNull()?.expanded = true
        }

        // Each place-card list is flattened, then the three parts are joined: Before cards, train
        // slices, After cards.
        return listOf(
            zenroVioBefore.map {
                priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.Train)
            }.flatten(),
            notNullItemViewModels,
            zenroVioAfter.map {
                priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.Train)
            }.flatten()
        ).flatten()
    }
}

/** The train's icon slice under this file's names: the "train N to" line and the arrival station. */
private fun TimelineSliceIconViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    applicationId: String,
    itemType: TimelineSliceCategory,
    iconType: timeline.MarkerShape,
    vehicle: CharSequence?,
    destination: String
) = TimelineSliceIconViewModel(
    presentationId, analyticsModel, applicationId, itemType, iconType,
    firstRow = vehicle, secondRow = destination
)

/** The seat / class slice with its spoken text named accessory. */
private fun TimelineSliceDualColumnViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    columnSliceType: TimelineCardType,
    leftContent: String?,
    rightContent: String?,
    accessory: String
) = TimelineSliceDualColumnViewModel(
    presentationId, analyticsModel, columnSliceType, leftContent, rightContent,
    accessibleContentDescription = accessory
)

/** A class of service given as a number ("1"), or null for text ("First"). */
private fun TextParser.getIntegerValue(text: String): Int? = parseIntOrNull(text)

/** The class of service named from its number ("1st class"). */
private fun DimenUtils.formatIntegerValue(classNumber: Int): String = classOfServiceName(classNumber)
