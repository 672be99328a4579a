/*
 * Follows the same build pattern but adds check-in and check-out roles. The role flags in Params
 * decide which generated entries may appear and which ActionableType tags every context in the
 * result. Three settings toggles gate the check-in, accommodation and review entries, and the
 * review entry also needs the review feature enabled in the app configuration. buildMinovo reads
 * settings and configuration afresh on each call, waits synchronously for the repository, and
 * returns a new list.
 */
package trip.minovo

import actionable.ActionableItemMapper
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import app.model.CoordinateApplicationModel
import app.trip.items.TripItemType
import config.AppConfigProvider
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import settings2.AppSettings
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Builds minovo for one trip item. Repository entries come first, then up to three generated
 * entries. Each generated entry needs a settings flag and a time window around startDate or
 * endDate.
 */
class ReviewAwareMinovoProvider
    @Inject
    constructor(
        private val appConfiguration: AppConfigProvider,
        private val minovoRepository: TripItemMinovoRepository,
        private val actionableMapper: ActionableItemMapper,
        private val resourcesProvider: AppSettings,
    ) {
        fun buildMinovo(params: Params): ArrayList<TimelineItem> {
            // Applies only to a check-in item, strictly inside the four hours before startDate.
            val isCheckInPullToBookVisible =
                resourcesProvider.isCheckInPullToBookEnabled() &&
                    params.isCheckIn &&
                    params.date.isAfter(params.startDate.minusHours(4)) &&
                    params.date.isBefore(params.startDate)

            // Applies only to a check-in item, from 24 hours before startDate up to endDate, with
            // both bounds strict. Near startDate it overlaps the check-in window, and then both
            // entries are added.
            val isAccommodationPullToBookVisible =
                resourcesProvider.isAccommodationPullToBookEnabled() &&
                    params.isCheckIn &&
                    params.date.isAfter(params.startDate.minusHours(24)) &&
                    params.date.isBefore(params.endDate)

            // Applies only to a check-out item, in a 72-hour span from 24 hours before endDate to
            // 48 hours after it. With endDate 12:00, a date of exactly 12:00 two days later is
            // already outside. The app configuration is read last, only when every earlier
            // condition holds, because && stops at the first false operand.
            val isPullToReviewVisible =
                resourcesProvider.isPullToReviewEnabled() &&
                    params.isCheckOut &&
                    params.date.isAfter(params.endDate.minusHours(24)) &&
                    params.date.isBefore(params.endDate.plusHours(48)) &&
                    appConfiguration.get().features.review.enabled

            // isCheckIn wins when both flags are true, so such an item is tagged CheckInType even
            // on its review entry, since the review entry tests isCheckOut alone. With neither
            // flag set, the type is DefaultType and none of the three generated entries can
            // appear, leaving only repository items.
            val actionableType =
                when {
                    params.isCheckIn -> ActionableType.CheckInType
                    params.isCheckOut -> ActionableType.CheckOutType
                    else -> ActionableType.DefaultType
                }

            val result = ArrayList<TimelineItem>()

            // Repository items share the single actionableType chosen above rather than a per-item
            // type, but each keeps its own timeline id and campaign id.
            minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex,
            ).blockingGet().map { actionableItem ->
                actionableMapper.mapToViewModel(
                    actionableItem to
                        ActionableContext(
                            type = actionableType,
                            timelineItemId = actionableItem.timelineItemId,
                            campaignId = actionableItem.campaignId,
                        ),
                )
            }.also { items ->
                result.addAll(items)
            }

            if (isCheckInPullToBookVisible) {
                result.add(
                    TimelineItem.CheckInActionable(
                        fromName = params.fromName,
                        fromCoordinate = params.fromCoordinate,
                        toName = params.toName,
                        toCoordinate = params.toCoordinate,
                        time = params.startDate,
                        context =
                            ActionableContext(
                                type = actionableType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            // The accommodation entry is represented by a CheckOutActionable that carries the
            // destination coordinate.
            if (isAccommodationPullToBookVisible) {
                result.add(
                    TimelineItem.CheckOutActionable(
                        itemCoordinate = params.toCoordinate,
                        context =
                            ActionableContext(
                                type = actionableType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            // Review comes last. When several windows match, the result order is repository items,
            // check-in, accommodation, then review.
            if (isPullToReviewVisible) {
                result.add(
                    TimelineItem.ReviewActionable(
                        context =
                            ActionableContext(
                                type = actionableType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            return result
        }

        // isCheckIn and isCheckOut are independent booleans. Both or neither may be set, and the
        // when above resolves each combination into one ActionableType.
        data class Params(
            val isCheckIn: Boolean,
            val isCheckOut: Boolean,
            val startDate: DateTime,
            val endDate: DateTime,
            val date: DateTime,
            val fromName: String?,
            val fromCoordinate: CoordinateApplicationModel?,
            val fromType: TripItemType?,
            val toName: String,
            val toCoordinate: CoordinateApplicationModel,
            val applicationId: String,
            val itemId: String?,
            val isReviewed: Boolean,
            val tripItemId: String,
            val dayId: Int,
            val dayIndex: Int,
        )
    }
