/*
 * Maps one office visit to timeline slices by passing its fields to TripItemsBuilder.buildItems
 * through the private adapter at the end of this file, which turns a null category into an empty
 * string. The office's actions are mapped first, and its accessible description is built here from
 * the start time. Place cards from zenroVio entries whose position is Before go ahead of the
 * builder's slices, and those from After entries follow them.
 */
package app.timeline3

import android.content.Context
import app.icons.DateFormats
import app.ids.applicationId
import app.timeline2.TripTimeWindow
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemOfficePresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import javax.inject.Inject
import timeline.TimelineSliceCategory
import timeline.TimelineSliceViewModel

class OfficeMapper @Inject constructor(private val context: Context) {
    /**
     * These mappers are set into fields after construction, so map must run only once injection is
     * done; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var placeUtil: TripItemsBuilder
    @Inject
    lateinit var actionMapper: ActionMenuMapper
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    fun map(
        office: TimelineItemOfficePresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // An entry whose relative position is neither Before nor After goes into neither list and
        // yields no card.
        val suggestionsBeforeOffice =
            office.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val suggestionsAfterOffice =
            office.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // The uid identifies the builder's slices; the place cards are built without it.
        val uid = TimelineItem.UidHelper.buildUid(office)

        // The slice category passed is Accommodation while the analytics type is Office;
        // timeFrames and isUpcoming go through unchanged for the builder to apply.
        val timelineItems = placeUtil.buildItems(
            context,
            presentationId = uid,
            applicationId = office.applicationId(),
            minovo = office.minovo,
            actions = office.actions.map { actionMapper.mapAction(it) },
            startTime = office.startDate,
            duration = office.duration,
            tripPhase = TimelineSliceCategory.Accommodation,
            timelineItemType = TimelineItemType.Office,
            category = office.category,
            name = office.name,
            address = office.address,
            contextualTip = office.contextualTip,
            timeFrames = timeFrames,
            isUpcoming = isUpcoming,
            accessibleContentDescription = run {
                // Reads as Office, at, the start time as DateFormats.formatTime renders it, and
                // LocalTime; the duration plays no part in it.
                val label1 = context.getString(R.string.Office)
                val label2 = context.getString(R.string.at)
                val label3 = DateFormats.formatTime(context, office.startDate.toLocalDateTime())
                val label4 = context.getString(R.string.LocalTime)
                "$label1 $label2 $label3 $label4"
            }
        )

        // The result is Before cards, then the builder's slices in the builder's own order, then
        // After cards.
        return listOfNotNull(
            suggestionsBeforeOffice.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.Office) }.flatten(),
            timelineItems,
            suggestionsAfterOffice.map { priteTroViewModelMapper.buildPlaceCards(it, app.trip.timeline.TimelineItemType.Office) }.flatten()
        )
            .flatten()
    }
}

/**
 * The builder under this file's names, in its order: actions are the duration slice's actions,
 * tripPhase the slice category, timelineItemType the analytics type, category the icon label
 * (empty without one), contextualTip the tip, isUpcoming the selectable flag.
 */
private fun TripItemsBuilder.buildItems(
    context: Context,
    presentationId: String,
    applicationId: String,
    minovo: List<app.trip.timeline.TimelineItemActionablePresentationModel>,
    actions: List<timeline.ActionViewModel>,
    startTime: org.joda.time.DateTime,
    duration: org.joda.time.Duration,
    tripPhase: TimelineSliceCategory,
    timelineItemType: TimelineItemType,
    category: String?,
    name: String,
    address: app.flight.model.AddressPresentationModel?,
    contextualTip: app.trip.timeline.TimelineItemContextualTipPresentationModel?,
    timeFrames: Set<TripTimeWindow>,
    isUpcoming: Boolean,
    accessibleContentDescription: String
): List<TimelineSliceViewModel> = buildItems(
    context, presentationId, applicationId, minovo, actions, startTime, duration, tripPhase,
    timelineItemType, category.orEmpty(), name, address, contextualTip, timeFrames, isUpcoming,
    accessibleContentDescription
)
