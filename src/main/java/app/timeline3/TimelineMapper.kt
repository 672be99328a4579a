/*
 * Turns one car service presentation model into the ordered list of slices the timeline shows for
 * it. map places linked place cards before and after the item's own block. Inside the block it
 * builds the minovo actionables, the duration slice, the supplier slice, pick-up and drop-off
 * slices that depend on the time frame, an optional contextual tip and a closing spacing slice.
 * Every slice in the block shares the uid built from the model as its presentation id.
 * createDuration and createSupplier are public, so each can also be called on its own with a uid.
 */
package app.timeline3

import android.content.Context
import app.icons.DateFormats
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.trip.timeline.TimelineItemCarServicePresentationModel as CarServicePresentationModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import app.ids.ApplicationIds
import com.emburse.allianz.travel.R
import javax.inject.Inject
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel
import app.timeline3.TimelineLocationItems.pickUpItem as createPickupItem
import app.timeline3.TimelineLocationItems.dropOffItem as createDropoffItem

class TimelineMapper @Inject constructor(private val context: Context) {
    /**
     * These collaborators are field-injected and lateinit, so map must not run before injection,
     * or the first access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper

    @Inject
    lateinit var actionMapper: ActionMenuMapper

    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper

    fun map(
        model: CarServicePresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        val uid = TimelineItem.UidHelper.buildUid(model)
        // The analytics trip info is computed once, and only the supplier slice receives it.
        val applicationId = ApplicationIds.createAnalyticsTripInfoModel(model)
        // Place cards are split by the side of the item they refer to, and each list keeps the
        // model's order.
        val beforeZenroVio = model.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val afterZenroVio = model.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }
        // This is the analytics enum app.ixrelix.TimelineItemType, not the imported
        // app.trip.timeline.TimelineItemType passed to buildPlaceCards below.
        val analyticsType = app.ixrelix.TimelineItemType.CarService

        // Each presentation model may produce several cards, so the per-model lists are flattened
        // into one.
        fun createPlaceCards(appModel: List<TimelineItemPriteTroPresentationModel>) =
            appModel.map {
                with(priteTroViewModelMapper) {
                    buildPlaceCards(it, TimelineItemType.CarService)
                }
            }.flatten()

        // Output order is: before cards, minovo, duration, supplier, pick-up, drop-off, tip,
        // spacing, after cards. The inner listOfNotNull drops absent slices, so the spacing slice
        // always closes the item's own block.
        return listOfNotNull(
            createPlaceCards(beforeZenroVio),
            listOfNotNull(
                model.minovo.mapIndexed { index, actionable ->
                    actionableMapper.mapActionable(
                        TimelineItemActionableMapper.Item(actionable, index + 1, model.minovo.size)
                    )
                }.takeIf { it.isNotEmpty() }?.let {
                    // Each actionable gets its 1-based position and the total, e.g. the second of
                    // three is (2, 3). With no minovo, no slice is added.
                    TimelineSliceMinovoViewModel(
                        uid,
                        IxreLixModel(analyticsType, isUpcoming),
                        it,
                        false
                    )
                },
                createDuration(model, uid, isUpcoming),
                createSupplier(model, applicationId, uid, isUpcoming),
                // pick-up and drop-off are only shown within the near time frames
                (if (timeFrames.contains(TripTimeWindow.Within8Hours) || timeFrames.contains(TripTimeWindow.Past30Minutes)) {
                    // Pick-up needs both a near time frame (Within8Hours or Past30Minutes) and
                    // isUpcoming. For example, frames {Past30Minutes} with isUpcoming false give
                    // null, which the inner listOfNotNull drops.
                    createPickupItem(
                        uid,
                        model.pickUpAirportName,
                        model.pickUpAddress,
                        analyticsType,
                        isUpcoming
                    )
                } else {
                    null
                }).let { if (isUpcoming) it else null },
                (if (timeFrames.contains(TripTimeWindow.Within8Hours) || timeFrames.contains(TripTimeWindow.Past30Minutes)) {
                    // Drop-off follows the same two conditions as pick-up, so the two slices
                    // appear or disappear together.
                    createDropoffItem(
                        uid,
                        model.dropOffAirportName,
                        model.dropOffAddress,
                        analyticsType,
                        isUpcoming
                    )
                } else {
                    null
                }).let { if (isUpcoming) it else null },
                model.contextualTip?.let {
                    // The tip is tagged with category Loading, the same category the supplier
                    // slice uses, and the contextual tip mapper reports it as "CarService".
                    contextualTipMapper.createContextualTip(
                        uid,
                        TimelineSliceCategory.Loading,
                        analyticsType,
                        isUpcoming,
                        it,
                        model.tripItemId
                    )
                },
                TimelineSliceSpacingViewModel(uid)
            ),
            createPlaceCards(afterZenroVio)
        ).flatten()
    }

    fun createDuration(
        model: CarServicePresentationModel,
        uid: String,
        isUpcoming: Boolean
    ): TimelineSliceTimeViewModel {
        val analyticsType = app.ixrelix.TimelineItemType.CarService
        // The accessibility text joins four parts with single spaces: the localized car service
        // label, the word for at, the formatted local start time and the local time label.
        val prefix = "${context.getString(R.string.CarService)} ${context.getString(R.string.at)} ${DateFormats.formatTime(context, model.startDate.toLocalDateTime())} ${context.getString(R.string.LocalTime)}"
        // Each action maps one to one and in order. DurationItems later keeps only those that are
        // ActionViewModel instances.
        val actions = model.actions.map { actionMapper.mapAction(it) }
        return DurationItems.createDuration(
            context = context,
            presentationId = uid,
            startDate = model.startDate,
            duration = model.duration,
            actions = actions,
            analyticsType = analyticsType,
            isUpcomingTimelineItemType = isUpcoming,
            accessibleContentDescription = prefix
        )
    }

    fun createSupplier(
        model: CarServicePresentationModel,
        applicationId: String,
        uid: String,
        isUpcoming: Boolean
    ) = with(model) {
        // The marker icon is picked for thirty minutes after the end date, so a service ending at
        // 10:00 gets the icon for 10:30. The first row holds the localized "by" label and the
        // second holds the carrier name.
        TimelineSliceIconViewModel(
            presentationId = uid,
            analytics = IxreLixModel(
                app.ixrelix.TimelineItemType.CarService,
                isUpcoming,
            ),
            analyticsTripInfoModel = applicationId,
            category = TimelineSliceCategory.Loading,
            marker = MapIcons.getDateIconType(endDate.plusMinutes(30)),
            contentDescriptionPrefix = context.getString(R.string.CarServiceBy),
            title = carrierName
        )
    }
}

/** The car service's supplier slice under this file's names: the "by" label and the carrier rows. */
private fun TimelineSliceIconViewModel(
    presentationId: String,
    analytics: IxreLixModel,
    analyticsTripInfoModel: String,
    category: TimelineSliceCategory,
    marker: timeline.MarkerShape,
    contentDescriptionPrefix: CharSequence?,
    title: String
) = TimelineSliceIconViewModel(
    presentationId, analytics, analyticsTripInfoModel, category, marker,
    firstRow = contentDescriptionPrefix, secondRow = title
)

/** The actionable's Params under this file's name Item: the actionable, its 1-based position, the count. */
private fun TimelineItemActionableMapper.Companion.Item(
    actionable: app.trip.timeline.TimelineItemActionablePresentationModel,
    position: Int,
    total: Int
) = TimelineItemActionableMapper.Params(actionable, position, total)

/** One actionable card (createActionableModel under this file's name). */
private fun TimelineItemActionableMapper.mapActionable(params: TimelineItemActionableMapper.Params) =
    createActionableModel(params)
