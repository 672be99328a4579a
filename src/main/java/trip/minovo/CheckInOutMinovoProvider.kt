/*
 * Builds the timeline entries for one trip item that has both a start and an end. Repository
 * actionables are mapped to view models first, then up to two generated entries follow: a check-in
 * entry and a check-out entry, each appended only inside its own time window. Both generated
 * entries depend on the same check-in pull-to-book setting, and every context is tagged
 * TripItemType. The method runs synchronously and returns a fresh list on each call.
 */
package trip.minovo

import actionable.ActionableItemMapper
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import app.model.CoordinateApplicationModel
import app.trip.items.TripItemType
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import settings2.AppSettings
import javax.inject.Inject
import org.joda.time.DateTime

class CheckInOutMinovoProvider
    @Inject
    constructor(
        private val minovoRepository: TripItemMinovoRepository,
        private val actionableMapper: ActionableItemMapper,
        private val resourcesProvider: AppSettings,
    ) {
        fun buildMinovo(params: Params): ArrayList<TimelineItem> {
            // The window is open only strictly between four hours before startDate and startDate
            // itself. For startDate 10:00, that means 06:01 through 09:59 at minute granularity.
            val isCheckInPullToBookVisible =
                resourcesProvider.isCheckInPullToBookEnabled() &&
                    params.date.isAfter(params.startDate.minusHours(4)) &&
                    params.date.isBefore(params.startDate)

            // This window runs from 24 hours before startDate up to endDate, again with strict
            // bounds, and reads the same settings flag as the check-in entry. Take startDate 10:00
            // and endDate 18:00 the next day: a date of 09:00 on the start day is inside both
            // windows, so both flags are true and both entries are added.
            val isCheckOutPullToReviewVisible =
                resourcesProvider.isCheckInPullToBookEnabled() &&
                    params.date.isAfter(params.startDate.minusHours(24)) &&
                    params.date.isBefore(params.endDate)

            val result = ArrayList<TimelineItem>()

            // Blocks until the repository answers. The mapped items come first in the result, in
            // the order the repository returns them.
            minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex,
            ).blockingGet().map { actionableItem ->
                actionableMapper.mapToViewModel(
                    actionableItem to
                        ActionableContext(
                            type = ActionableType.TripItemType,
                            timelineItemId = actionableItem.timelineItemId,
                            campaignId = actionableItem.campaignId,
                        ),
                )
            }.also { items ->
                result.addAll(items)
            }

            // Built from the origin and destination names and coordinates, with startDate as its
            // displayed time.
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
                                type = ActionableType.TripItemType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            // Added after the check-in entry when both apply. It carries only the destination
            // coordinate and the trip item id, with no campaign.
            if (isCheckOutPullToReviewVisible) {
                result.add(
                    TimelineItem.CheckOutActionable(
                        itemCoordinate = params.toCoordinate,
                        context =
                            ActionableContext(
                                type = ActionableType.TripItemType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            return result
        }

        // endDate closes the check-out window. startDate opens both windows and also serves as the
        // check-in entry's time.
        data class Params(
            val startDate: DateTime,
            val endDate: DateTime,
            val date: DateTime,
            val fromName: String?,
            val fromCoordinate: CoordinateApplicationModel?,
            val fromType: TripItemType?,
            val toName: String,
            val toCoordinate: CoordinateApplicationModel,
            val tripItemId: String,
            val dayId: Int,
            val dayIndex: Int,
        )
    }
