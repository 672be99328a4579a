/*
 * Turns one public-transport timeline item into an ordered list of timeline slices. buildSections
 * maps each segment's vehicle type to an activity category and fills six fixed slots: minovo
 * actions, travel duration, from/to icon row, transfers chain, contextual tip and spacing. It
 * drops the empty slots and marks the last remaining base slice expanded. Place cards built from
 * the item's related suggestions go before and after those slots according to each suggestion's
 * relative position.
 */
package app.timeline3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import app.icons.DateFormats
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.trip.timeline.TimelineItemPublicTransportPresentationModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import org.joda.time.Duration
import app.ids.ApplicationIds
import timeline.BaseSliceViewModel
import timeline.TimelineCardType
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconChainViewModel
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceViewModel
import javax.inject.Inject
import app.timeline3.DurationItems.createDurationWithLabel

class PublicTransportSectionsMapper @Inject constructor(
    private val context: Context
) {

    /**
     * All four mappers are field-injected, so the injector must set them before buildSections
     * runs. One left unset throws UninitializedPropertyAccessException when first read; for
     * actionMapper and contextualTipMapper that happens only when the item has actions or a tip.
     */
    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper

    @Inject
    lateinit var actionMapper: ActionMenuMapper

    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper

    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    fun buildSections(
        item: TimelineItemPublicTransportPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // Every slot below is given this uid as its presentationId.
        val presentationId = TimelineItem.UidHelper.buildUid(item)
        // Read only by the icon slot.
        val applicationId = ApplicationIds.resolve(item)
        // Related suggestions are split by relative position, each list kept in zenroVio order. A
        // suggestion with any other position gets no place card.
        val tripsBefore = item.zenroVio.filter {
            it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
        }
        val tripsAfter = item.zenroVio.filter {
            it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
        }

        // Gives one fixed Activity2 value per vehicle type, in segment order, so the list's size
        // is the segment count. Exactly one segment gives the icon and tip that single category;
        // any other count, zero included, gives Other; the transfers slot needs more than one. The
        // word table in the transfers slot reverses this mapping, so the two must change together.
        val segmentTypes: List<TimelineSliceCategory.Activity2> = item.segments.map { segment ->
            when (segment) {
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.PLANE -> TimelineSliceCategory.Activity2.Park
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.HELICOPTER -> TimelineSliceCategory.Activity2.Museum
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.CAR -> TimelineSliceCategory.Activity2.Parking
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.BUS -> TimelineSliceCategory.Activity2.Flight
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TAXI -> TimelineSliceCategory.Activity2.Landmark
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.RIDESHARE -> TimelineSliceCategory.Activity2.Beach
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.SHUTTLE -> TimelineSliceCategory.Activity2.Nightlife
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TOWNCAR -> TimelineSliceCategory.Activity2.Theatre
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TRAIN -> TimelineSliceCategory.Activity2.Gallery
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TRAM -> TimelineSliceCategory.Activity2.Sport
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.CABLECAR -> TimelineSliceCategory.Activity2.Rental
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.SUBWAY -> TimelineSliceCategory.Activity2.Shopping
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.FERRY -> TimelineSliceCategory.Activity2.Tour
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.FOOT -> TimelineSliceCategory.Activity2.Event2
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.ANIMAL -> TimelineSliceCategory.Activity2.Hotel
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.BICYCLE -> TimelineSliceCategory.Activity2.Restaurant
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.UNKNOWN -> TimelineSliceCategory.Activity2.Other
                TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.UBER -> TimelineSliceCategory.Activity2.Nature
            }
        }

        // This analytics type is app.ixrelix's PublicTransport, shared by every slot. The place
        // cards at the end get app.trip.timeline's PublicTransport instead.
        val timelineItemTypeVariant = app.ixrelix.TimelineItemType.PublicTransport
        // Six fixed slots in display order: minovo, duration, icon, transfers, contextual
        // tip, spacing. A slot left null is dropped later, and the rest keep their relative order.
        val sections = arrayOfNulls<TimelineSliceViewModel?>(6).apply {
            set(
                0,
                if (!item.minovo.isEmpty()) {
                    // Each minovo entry is numbered from 1 with the list size as the total, so the
                    // second of three entries gets 2 and 3.
                    TimelineSliceMinovoViewModel(
                        presentationId,
                        IxreLixModel(timelineItemTypeVariant, isUpcoming),
                        item.minovo.mapIndexed { index, actionable ->
                            actionableMapper.createActionableModel(
                                TimelineItemActionableMapper.Params(actionable, index + 1, item.minovo.size)
                            )
                        },
                        false
                    )
                } else {
                    // With no minovo this slot is dropped.
                    null
                }
            )
            // The mapped actions feed only the duration slot. When durationInMinutes is null, the
            // slot gets a null Duration and its spoken text ends in the unknown and travel-time
            // strings. With 45 it gets Duration.standardMinutes(45), and the spoken text puts that
            // duration's accessible notation before the travel-time string, both after the
            // public-transport string and a comma.
            val actions = item.actions.map { action ->
                actionMapper.mapAction(action)
            }

            set(
                1,
                createDurationWithLabel(
                    context,
                    presentationId,
                    null,
                    item.durationInMinutes?.let { duration -> Duration.standardMinutes(duration.toLong()) },
                    context.getString(R.string.TravelTime),
                    actions,
                    timelineItemTypeVariant,
                    isUpcoming,
                    context.getString(R.string.PublicTransport) + (item.durationInMinutes?.let {
                        ", ${DateFormats.durationNotation(context, Duration.standardMinutes(it.toLong()))
                            .accessibleNotation} ${context.getString(R.string.TravelTime)}"
                    } ?: ", ${context.getString(R.string.Unknown)} ${context.getString(R.string.TravelTime)}")
                )
            )

            val startAddress = item.startName
            // The icon shape is chosen from the end date, not the start date.
            val visualTimeFrame = MapIcons.getDateIconType(item.endDate)

            // TextUtils.concat keeps the bold span on the end name, which joining into a plain
            // String would lose. The start name stays plain as the subtitle.
            val waypoints: CharSequence = TextUtils.concat(
                context.getString(R.string.to),
                " ",
                item.endName.toBoldSpannableString()
            )
            set(
                2,
                TimelineSliceIconViewModel(
                    presentationId,
                    IxreLixModel(timelineItemTypeVariant, isUpcoming),
                    applicationId,
                    if (segmentTypes.size == 1) segmentTypes.first() else TimelineSliceCategory.Activity2.Other,
                    visualTimeFrame,
                    title = context.getString(R.string.TravelingFrom),
                    subtitle = startAddress,
                    description = waypoints
                )
            )

            set(
                3,
                TimelineSliceIconChainViewModel(
                    presentationId,
                    IxreLixModel(timelineItemTypeVariant, isUpcoming),
                    TimelineCardType.Transfers,
                    segmentTypes,
                    context.getString(R.string.Transfers) + segmentTypes.map { segmentType ->
                        when(segmentType) {
                            // Turns each category back into a vehicle word for the spoken
                            // transfers text. The fold starts from an empty string and puts ", "
                            // before every word, so bus then train gives the Transfers string
                            // followed by ", bus, train". The whole chain slice is kept only for
                            // an upcoming item with more than one segment; otherwise slot 3 stays
                            // null.
                            TimelineSliceCategory.Activity2.Other -> context.getString(R.string.unknown)
                            TimelineSliceCategory.Activity2.Park -> context.getString(R.string.plane)
                            TimelineSliceCategory.Activity2.Museum -> context.getString(R.string.helicopter)
                            TimelineSliceCategory.Activity2.Parking -> context.getString(R.string.car)
                            TimelineSliceCategory.Activity2.Flight -> context.getString(R.string.bus)
                            TimelineSliceCategory.Activity2.Landmark -> context.getString(R.string.taxi)
                            TimelineSliceCategory.Activity2.Beach -> context.getString(R.string.rideshare)
                            TimelineSliceCategory.Activity2.Nightlife -> context.getString(R.string.shuttle)
                            TimelineSliceCategory.Activity2.Theatre -> context.getString(R.string.towncar)
                            TimelineSliceCategory.Activity2.Gallery -> context.getString(R.string.train)
                            TimelineSliceCategory.Activity2.Sport -> context.getString(R.string.tram)
                            TimelineSliceCategory.Activity2.Rental -> context.getString(R.string.cablecar)
                            TimelineSliceCategory.Activity2.Shopping -> context.getString(R.string.subway)
                            TimelineSliceCategory.Activity2.Tour -> context.getString(R.string.ferry)
                            TimelineSliceCategory.Activity2.Event2 -> context.getString(R.string.walk)
                            TimelineSliceCategory.Activity2.Hotel -> context.getString(R.string.animal)
                            TimelineSliceCategory.Activity2.Restaurant -> context.getString(R.string.bicycle)
                            TimelineSliceCategory.Activity2.Nature -> context.getString(R.string.Uber)
                        }
                    }.fold(initial = "", operation = { joined: String, next: String ->
                        joined + ", " + next
                    })
                ).takeIf { isUpcoming && segmentTypes.size > 1 }
            )

            set(
                4,
                item.contextualTip?.let { contextualTip ->
                    contextualTipMapper.createContextualTip(
                        presentationId,
                        if (segmentTypes.size == 1) segmentTypes.first() else TimelineSliceCategory.Activity2.Other,
                        timelineItemTypeVariant,
                        isUpcoming,
                        contextualTip,
                        item.tripItemId
                    )
                }
            )
            set(5, TimelineSliceSpacingViewModel(presentationId))
        }
        // Nulls come from an empty minovo, a skipped transfers chain or a missing contextual tip.
        // The icon and spacing slots are always filled, and the remaining slices keep slot order.
        val availableSections = sections.filterNotNull()
        // Only the last remaining slice that is a BaseSliceViewModel is marked expanded, by
        // mutating it. If none is, nothing is expanded.
        val lastSection = availableSections.filterIsInstance<BaseSliceViewModel>().lastOrNull()
        lastSection?.expanded = true

        // Output order is all Before place cards, then the slots, then all After place cards. Each
        // suggestion can yield several cards, which are flattened in place.
        return listOfNotNull(
            tripsBefore
                .map { priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.PublicTransport) }
                .flatten(),
            availableSections,
            tripsAfter
                .map { priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.PublicTransport) }
                .flatten()
        ).flatten()
    }

    /**
     * Bolds the whole string, from index 0 to its length, with no span flags.
     */
    private fun String.toBoldSpannableString() = SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
    }
}

/** The icon slice under this file's names: title / subtitle / description are the three rows. */
private fun TimelineSliceIconViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    applicationId: String,
    itemType: TimelineSliceCategory,
    iconType: timeline.MarkerShape,
    title: CharSequence?,
    subtitle: String,
    description: CharSequence?
) = TimelineSliceIconViewModel(
    presentationId, analyticsModel, applicationId, itemType, iconType,
    firstRow = title, secondRow = subtitle, thirdRow = description
)

/** The duration in words with no sign (a travel time, not a change). */
private fun DateFormats.durationNotation(context: Context, duration: Duration) =
    durationNotation(context, duration, false)
