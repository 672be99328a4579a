/*
 * Turns one place timeline item into its timeline slices. buildSections derives the category view
 * model and label from the item's place type, and builds one shared uid, application id and spoken
 * description. It hands all of these to TripItemsBuilder, which produces the slices for the place
 * itself. Place cards for related suggestions are then put before and after those slices by
 * relative position.
 */
package app.timeline3

import android.content.Context
import app.icons.DateFormats
import app.icons.PlaceCategoryUi
import app.timeline2.TripTimeWindow
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemPlacePresentationModel
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import mobileui.mapper.PlaceCategoryMapper
import app.ids.ApplicationIds
import timeline.TimelineSliceCategory
import timeline.TimelineSliceViewModel
import javax.inject.Inject

class TripSectionsMapper @Inject constructor(
    private val context: Context,
    private val actionMapper: ActionMenuMapper,
    private val categoryMapper: PlaceCategoryMapper,
    private val tripSectionsBuilder: TripItemsBuilder
) {

    /**
     * Field-injected, unlike the constructor dependencies, so it must be set before buildSections
     * is called or reading it throws.
     */
    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper

    fun buildSections(
        model: TimelineItemPlacePresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {

        // The place type supplies the category for the view model, the label, and the place cards
        // built below.
        val placeModel: TimelineItemType.Place = model.type
        val category = categoryMapper.toViewModel(placeModel.category)
        val categoryName = PlaceCategoryUi.getPlaceLabel(context, placeModel.category)

        // A suggestion is shown only if its relative position is Before or After. Each list keeps
        // the order of model.zenroVio.
        val tripsBefore = model.zenroVio.filter {
            it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
        }
        val tripsAfter = model.zenroVio.filter {
            it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
        }
        val presentationId = TimelineItem.UidHelper.buildUid(model)
        val applicationId = ApplicationIds.resolve(model)
        val sliceType = TimelineSliceCategory.Place(category)
        // The analytics type comes from app.ixrelix and wraps the mapped category. The place cards
        // below receive the place type from app.trip.timeline instead.
        val timelineItemType = app.ixrelix.TimelineItemType.PlaceTimelineItemType(category)
        // Joins, with single spaces, the category label, the "at" string, the start date formatted
        // as a time of day, and the local-time string.
        val accessibleContentDescription = with(context) {
            "${categoryName} ${getString(R.string.at)} ${DateFormats.formatTime(this, model.startDate.toLocalDateTime())} ${getString(R.string.LocalTime)}"
        }
        // The builder gets the raw minovo list but already-mapped actions, along with timeFrames
        // and isUpcoming unchanged.
        val sections: List<TimelineSliceViewModel> = tripSectionsBuilder.buildItems(
            context,
            presentationId,
            applicationId,
            model.minovo,
            model.actions.map { action ->
                actionMapper.mapAction(action)
            },
            model.startDate,
            model.duration,
            sliceType,
            timelineItemType,
            categoryName,
            model.name,
            model.address,
            model.contextualTip,
            timeFrames,
            isUpcoming,
            accessibleContentDescription
        )

        // Output order is the Before cards, the builder's slices, then the After cards. Each
        // suggestion may yield several cards, which stay in place when flattened.
        return listOfNotNull(
            tripsBefore
                .map { priteTroViewModelMapper.buildPlaceCards(it, placeModel) }
                .flatten(),
            sections,
            tripsAfter
                .map { priteTroViewModelMapper.buildPlaceCards(it, placeModel) }
                .flatten()
        ).flatten()
    }
}
