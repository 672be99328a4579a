/*
 * Builds the timeline slices for a generic trip item, such as a place or an accommodation, from
 * texts the caller has already formatted. buildItems maps the slice category to an analytics item
 * type and turns the actionables into cards. It asks DurationItems for the time slice and
 * TimelineLocationItems for the address, adds a tip, then marks the last slice expanded. The two
 * mappers are field-injected lateinit properties and must be set before buildItems runs.
 */
package app.timeline3

import android.content.Context
import app.flight.model.AddressPresentationModel
import app.icons.MapIcons
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration
import timeline.BaseSliceViewModel
import timeline.TimelineActionableCardViewModel
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceViewModel

/**
 * Builds the slices for one timeline item in a fixed display order: minovo, duration, icon,
 * address, tip, then spacing. Slices that do not apply are left out.
 */
class TripItemsBuilder @Inject constructor() {

    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper
    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper


    /**
     * presentationId serves as the uid of every slice built here, while applicationId goes only to
     * the icon.
     */
    fun buildItems(
            context: Context,
            presentationId: String,
            applicationId:String,
            minovo: List<TimelineItemActionablePresentationModel?>,
            durationItems: List<timeline.ActionViewModel>,
            startDate: DateTime,
            duration: Duration,
            timelineItemType: TimelineSliceCategory,
            analyticsType: TimelineItemType,
            iconContentDescription:String,
            name: String,
            address: AddressPresentationModel?,
            tip: TimelineItemContextualTipPresentationModel?,
            timeFrames: Set<TripTimeWindow>,
            isSelectable: Boolean,
            accessibleContentDescription: String,
    ): List<TimelineSliceViewModel> {

        // A place category carries its place type into the analytics type, Accommodation maps to
        // its own type and every other category to Generic. The analyticsType parameter is used
        // only for the tip.
        val ixreLixItemType = if (timelineItemType is TimelineSliceCategory.Place) {
            TimelineItemType.PlaceTimelineItemType(timelineItemType.placeType)
        } else {
            if(timelineItemType==TimelineSliceCategory.Accommodation){
                TimelineItemType.Accommodation
            } else {
                TimelineItemType.Generic
            }
        }

        // Positions are 1-based. totalSize counts every entry, including null ones, so three
        // minovo are numbered 1/3, 2/3 and 3/3.
        val actionableViewModels =
            minovo.mapIndexedNotNull { index, actionable ->
                actionable?.let {
                    actionableMapper.createActionableModel(
                            TimelineItemActionableMapper.Params(
                                    actionable = it,
                                    position = index + 1,
                                    totalSize = minovo.size
                            )
                    )
                }
            }

        // No actionable cards means no actionable slice.
        val actionableSection = if(actionableViewModels.isEmpty()){
            null
        } else {
            TimelineSliceMinovoViewModel(
                    presentationId,
                    IxreLixModel(ixreLixItemType, isSelectable = isSelectable),
                    actionableViewModels,
                    false)
        }
        // The duration slice receives the caller's accessible description and action list
        // unchanged.
        val timeDuration =
            DurationItems.createDuration(context, presentationId, startDate, duration, durationItems, ixreLixItemType, isSelectable,accessibleContentDescription)
        // The icon shape is derived from the start date, and its second row carries the item name.
        val icon = TimelineSliceIconViewModel(
                presentationId,
                IxreLixModel(ixreLixItemType, isSelectable = isSelectable),
                applicationId,
                timelineItemType,
                MapIcons.getDateIconType(startDate),
                summary = name,
                iconContentDescription=iconContentDescription
        )

        // The address is offered only within the four-hour window, and it is dropped again below
        // for items that are not selectable.
        val addressItem =
            if (timeFrames.contains(TripTimeWindow.Within4Hours)) {
                TimelineLocationItems.addressItem(
                        presentationId,
                        address,
                        ixreLixItemType,
                        isSelectable
                )
            } else {
                null
            }

        val tipItem =
            if (tip != null) {
                // The tip is tied to the first actionable's tripItemId; with no actionables, or a
                // null first entry, the literal "UNKNOWN" is passed instead.
                val actionable = minovo.firstOrNull()
                val itemId = actionable?.tripItemId ?: "UNKNOWN"
                contextualTipMapper.createContextualTip(presentationId, timelineItemType, analyticsType, isSelectable, tip, itemId)
            } else {
                null
            }
        // Nulls are removed after the fixed order is assembled, so the spacing slice, which is
        // always created, stays last.
        val last = listOf( actionableSection,timeDuration,icon, if(isSelectable) addressItem else null, tipItem, TimelineSliceSpacingViewModel(presentationId)).filterNotNull()
        // Only the final slice that is a BaseSliceViewModel is flagged expanded; the others are
        // not touched here.
        last.filterIsInstance<BaseSliceViewModel>().lastOrNull()
                ?.expanded = true
        return last
    }
}

/** The actionable's Params under the names this file gives them: the actionable, its 1-based position, the count. */
private fun TimelineItemActionableMapper.Companion.Params(
    actionable: app.trip.timeline.TimelineItemActionablePresentationModel?,
    position: Int,
    totalSize: Int
) = TimelineItemActionableMapper.Params(presentationModel = actionable!!, actionablePosition = position, minovoCount = totalSize)

/** The analytics model under this file's names: the item type and whether the item is selectable (upcoming). */
private fun IxreLixModel(timelineItemType: TimelineItemType, isSelectable: Boolean) =
    IxreLixModel(timelineItemType, isSelectable)

/** The icon slice under this file's names: the label (iconContentDescription) and the name (summary) rows. */
private fun TimelineSliceIconViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    applicationId: String,
    itemType: TimelineSliceCategory,
    iconType: timeline.MarkerShape,
    summary: String,
    iconContentDescription: String
) = TimelineSliceIconViewModel(
    presentationId, analyticsModel, applicationId, itemType, iconType,
    firstRow = iconContentDescription, secondRow = summary
)
