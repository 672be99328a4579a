/*
 * Maps one car rental pick-up into the ordered list of timeline slices shown for it. mapItems
 * splits the item's place entries into those placed before and after the card. It then builds the
 * card's own slices (actionables, pick-up time with duration, vendor icon, confirmation, pick-up
 * location, carbon emission, tip, spacing) and marks the last of them expanded. It returns the
 * before cards, the card slices and the after cards, in that order. Which optional slices appear
 * depends on isSelectable and on the time windows in timeFrames, and the injected lateinit mappers
 * must be set before mapItems is called.
 */
package app.timeline3

import android.content.Context
import app.analytics.AnalyticsProviderEvent
import config.AppConfigProvider
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.extensions.BoldSpanHelper
import app.icons.DateFormats
import app.icons.MapIcons
import app.ids.ApplicationIds
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemCarRentalPickUpPresentationModel as CarRentalPickUpPresentationModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemType as TimelineItemKind
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.emburse.allianz.travel.R
import javax.inject.Inject
import timeline.BaseSliceViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineCardType
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel

/**
 * Needs a Context for string resources and time formatting; every other collaborator arrives by
 * field injection.
 */
class ReservationItemsMapper @Inject constructor(
        private val context: Context
) {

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

    fun mapItems(
        carRentalPickUp: CarRentalPickUpPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isSelectable: Boolean
    ): List<TimelineSliceViewModel> {
        // The same uid is passed to every slice built here, so they all belong to one card;
        // applicationId goes only to the icon slice.
        val uid = TimelineItem.UidHelper.buildUid(carRentalPickUp)
        val applicationId = ApplicationIds.build(carRentalPickUp)
        // Place entries are split by their reference's relative position so their cards can be
        // placed around this card's slices.
        val before =
                carRentalPickUp.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before }
        val after =
                carRentalPickUp.zenroVio.filter { it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After }

        // Positions are 1-based out of the full minovo count.
        val actionableViewModels =
                carRentalPickUp.minovo.mapIndexed { index, actionable ->
                    actionableMapper.createActionableModel(
                            TimelineItemActionableMapper.Params(
                                    actionable = actionable,
                                    position = index + 1,
                                    totalSize = carRentalPickUp.minovo.size
                            )
                    )
                }

        val analyticsType = TimelineItemType.CarRentalPickUp

        // With no actionables the actionable slice is left out instead of being shown empty.
        val actionableSection = if (actionableViewModels.isEmpty()) {
            null
        } else {
            TimelineSliceMinovoViewModel(
                    uid,
                    IxreLixModel(analyticsType, isSelectable = isSelectable),
                    actionableViewModels,
                    false
            )
        }

        // Exactly one day picks the singular label and anything else the plural: 1 gives "1"
        // followed by the single string, while 0 or 3 take the plural one.
        val durationInDaysText =
                if (carRentalPickUp.durationInDays == 1) "${carRentalPickUp.durationInDays} ${context.getString(R.string.TimelineItemDurationInDaysSingle)}"
                else "${carRentalPickUp.durationInDays} ${context.getString(R.string.TimelineItemDurationInDaysPlural)}"
        val rentalCardFooter = context.getString(R.string.Rental)
        // The pick-up time is shown in the date's local time, and its GMT offset is passed
        // separately as the time zone.
        val startTime = carRentalPickUp.date.toLocalDateTime()
        val pickUpTime = DateFormats.formatTime(context, startTime)
        val gmtOffset = DateFormats.formatGmtOffset(carRentalPickUp.date)
        // The spoken description reads the pick-up label, the local time and its label, a comma,
        // then the duration label and the day text.
        val timeSection = TimelineSliceTimeViewModel(
                uid = uid,
                analytics = IxreLixModel(analyticsType, isSelectable = isSelectable),
                      time = TimelineSliceTimeViewModel.TimeNotation(pickUpTime, timeZone = gmtOffset),
                      duration = TimelineSliceTimeViewModel.Duration(durationTime = durationInDaysText, durationLabel = rentalCardFooter),
                      actions = carRentalPickUp.actions.map { action ->
                          actionsMapper.mapAction(action)
                      },
                contentDescription= StringBuilder(context.getString(R.string.CarPickUpAt))
                        .append(" ")
                        .append(pickUpTime)
                        .append(" ")
                        .append(context.getString(R.string.LocalTime))
                        .append(",")
                        .append(" ")
                        .append(context.getString(R.string.Duration))
                        .append(" ")
                        .append(durationInDaysText)
                        .toString()
        )
        // Through the file's private helper, the icon's first row is the pick-up label and its
        // second row is the vendor name; the icon shape comes from the pick-up date.
        val icon = TimelineSliceIconViewModel(
                uid,
                IxreLixModel(analyticsType, isSelectable),
                applicationId,
                TimelineSliceCategory.Unspecified,
                MapIcons.getDateIconType(carRentalPickUp.date),
                summary = carRentalPickUp.vendorName,
                iconContentDescription = context.getString(R.string.CarPickUpAt))

        // A confirmation slice exists only when the confirmation number is neither null nor empty.
        val confirmationItem = if (!carRentalPickUp.confirmationNumber.isNullOrEmpty()) {
                    TimelineSliceSingleColumnViewModel(
                            uid,
                            IxreLixModel(analyticsType, isSelectable),
                            TimelineCardType.Confirmation,
                            carRentalPickUp.confirmationNumber
                    )
                } else {
                    null
                }

        // The pick-up location is offered only inside the four-hour window. TimelineLocationItems
        // falls back to the address when the airport name is empty, and it may still return null.
        val pickUpItem =
            if (timeFrames.contains(TripTimeWindow.Within4Hours)) {
                TimelineLocationItems.pickUpItem(
                        uid,
                        carRentalPickUp.pickUpAirportName,
                        carRentalPickUp.pickUpAddress,
                        analyticsType,
                        isSelectable
                )
            } else {
                null
            }

        // Carbon emission shows only when the trip is within 14 days but not yet within 72 hours,
        // and only if the item carries emission data; otherwise the slice is null.
        val carbonEmissionItem =
                if (!timeFrames.contains(TripTimeWindow.Within72Hours) && timeFrames.contains(TripTimeWindow.Within14Days)) {
                    carRentalPickUp.carbonEmission?.let {
                        val isBackOfCard = carRentalPickUp.timelineItemId
                        // The app configuration decides which equivalence expresses the figure,
                        // and it is read again on each call.
                        val carbonEmissionDisplayType = appConfiguration.get().features.carbonEmission.type

                        val text = when (carbonEmissionDisplayType) {
                            CarbonEmissionType.HomesPowered -> {
                                // Figures are rounded up, so 0.3 homes becomes 1 and takes the
                                // singular resource while 2.1 becomes 3 and takes the plural; the
                                // label is then bolded inside the full sentence. The other two
                                // branches follow the same pattern.
                                val homesPowered = Math.ceil(it.homesPowered).toInt()
                                val label = if (homesPowered == 1) context.getString(R.string.day, homesPowered) else context.getString(R.string.days, homesPowered)
                                val rawText = context.getString(R.string.RentalCarEqualsPoweringHome, label)
                                BoldSpanHelper.boldSubstrings(rawText, label)
                            }
                            CarbonEmissionType.TreesPlanted -> {
                                val treesPlanted = Math.ceil(it.treesPlanted).toInt()
                                val label = if (treesPlanted == 1) context.getString(R.string.tree, treesPlanted) else context.getString(R.string.trees, treesPlanted)
                                val rawText = context.getString(R.string.RentalCarEqualsPlantingTrees, label)
                                BoldSpanHelper.boldSubstrings(rawText, label)
                            }
                            CarbonEmissionType.PlasticBags -> {
                                val plasticBags = Math.ceil(it.plasticBags).toInt()
                                val label = if (plasticBags == 1) context.getString(R.string.plasticBag, plasticBags) else context.getString(R.string.plasticBags, plasticBags)
                                val rawText = context.getString(R.string.RentalCarEqualsWasteCreated, label)
                                BoldSpanHelper.boldSubstrings(rawText, label)
                            }
                        }
                        // This slice's analytics model also carries the booking feature, the
                        // Backup action and the item's timelineItemId.
                        IxreLixModel(analyticsType, isSelectable, AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Backup, isBackOfCard).let { analyticsModel ->
                            TimelineSliceSingleColumnViewModel(uid, analyticsModel, TimelineCardType.CarbonEmission, text)
                        }
                    }
                } else {
                    null
                }

        // The tip slice is built only when the item has a contextual tip, and it is tagged with
        // the item's tripItemId.
        val tipItem = carRentalPickUp.contextualTip?.let {
            contextualTipMapper.createContextualTip(uid, TimelineSliceCategory.Unspecified, analyticsType, isSelectable, it, carRentalPickUp.tripItemId)
        }

        // Slices keep this fixed order. Confirmation and pick-up location are dropped for items
        // that are not selectable, and nulls are filtered out before the expanded flag is set.
        val last = listOf(actionableSection,timeSection, icon, if (isSelectable) confirmationItem else null, if (isSelectable) pickUpItem else null, carbonEmissionItem, tipItem, TimelineSliceSpacingViewModel(uid)).filterNotNull()
        // Of the remaining slices, only the last one that is a BaseSliceViewModel is marked
        // expanded; if none is, nothing changes.
        last.filterIsInstance<BaseSliceViewModel>().lastOrNull()
                ?.expanded = true
        // Each before or after entry expands to zero or more place cards, and the flattened result
        // puts this card's slices between the two groups.
        return listOf(before.map { item -> priteTroViewModelMapper.buildPlaceCards(item, TimelineItemKind.CarRentalPickUp) }.flatten(),
                last,
                after.map { item -> priteTroViewModelMapper.buildPlaceCards(item, TimelineItemKind.CarRentalPickUp) }.flatten()).flatten()
    }
}

/** The actionable's Params under the names this file gives them: the actionable, its 1-based position, the count. */
private fun TimelineItemActionableMapper.Companion.Params(
    actionable: app.trip.timeline.TimelineItemActionablePresentationModel,
    position: Int,
    totalSize: Int
) = TimelineItemActionableMapper.Params(presentationModel = actionable, actionablePosition = position, minovoCount = totalSize)

/** The analytics model under this file's names: the item type and the selectable (upcoming) flag. */
private fun IxreLixModel(timelineItemType: TimelineItemType, isSelectable: Boolean) =
    IxreLixModel(timelineItemType, isSelectable)

/** The time slice under this file's names, in the constructor's order. */
private fun TimelineSliceTimeViewModel(
    uid: String,
    analytics: IxreLixModel,
    time: TimelineSliceTimeViewModel.TimeNotation?,
    duration: TimelineSliceTimeViewModel.Duration?,
    actions: List<timeline.ActionViewModel>,
    contentDescription: String
) = TimelineSliceTimeViewModel(uid, analytics, time, duration, actions = actions, accessibleContentDescription = contentDescription)

/** The icon slice under this file's names: the label (iconContentDescription) and the vendor (summary) rows. */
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
