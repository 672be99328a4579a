/*
 * Builds the timeline entries for one trip item from two sources: actionable entries from the
 * minovo repository, mapped to view models, and a generated check-in entry. The check-in entry is
 * added only when a settings flag is on and the evaluated time falls in the four hours before
 * startDate. buildMinovo does all the work in one synchronous call and returns a new list on each
 * call, so the caller owns it.
 */
package trip.minovo

import actionable.ActionableItemMapper
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import app.model.CoordinateApplicationModel
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import settings2.AppSettings
import javax.inject.Inject
import org.joda.time.DateTime

class CheckInMinovoProvider
    @Inject
    constructor(
        private val minovoRepository: TripItemMinovoRepository,
        private val actionableMapper: ActionableItemMapper,
        private val resourcesProvider: AppSettings,
    ) {
        fun buildMinovo(params: Params): ArrayList<TimelineItem> {
            // Both bounds are strict Joda comparisons, so with startDate 10:00 a date of exactly
            // 06:00 or 10:00 is outside the window, while 06:01 and 09:59 are inside. The settings
            // flag comes first, so the dates are compared only when the feature is on.
            val isCheckInPullToBookVisible =
                resourcesProvider.isCheckInPullToBookEnabled() &&
                    params.date.isAfter(params.startDate.minusHours(4)) &&
                    params.date.isBefore(params.startDate)

            val result = ArrayList<TimelineItem>()

            // blockingGet holds the calling thread until the repository result arrives. Each item
            // keeps its own timeline id and campaign id, and every context is tagged TripType.
            minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex,
            ).blockingGet().map { actionableItem ->
                actionableMapper.mapToViewModel(
                    actionableItem to
                        ActionableContext(
                            type = ActionableType.TripType,
                            timelineItemId = actionableItem.timelineItemId,
                            campaignId = actionableItem.campaignId,
                        ),
                )
            }.also { items ->
                result.addAll(items)
            }

            // Appended after the repository items, so the generated entry is always last. Its
            // context carries the trip item id and no campaign.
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
                                type = ActionableType.TripType,
                                timelineItemId = params.tripItemId,
                                campaignId = null,
                            ),
                    ),
                )
            }

            return result
        }

        // Input for one buildMinovo call. startDate anchors the window and is also the time shown
        // on the check-in entry; date is the moment compared against it.
        data class Params(
            val startDate: DateTime,
            val date: DateTime,
            val fromName: String?,
            val fromCoordinate: CoordinateApplicationModel?,
            val toName: String,
            val toCoordinate: CoordinateApplicationModel,
            val applicationId: String,
            val isReviewed: Boolean,
            val externalId: String?,
            val tripItemId: String,
            val dayId: Int,
            val dayIndex: Int,
        )
    }
