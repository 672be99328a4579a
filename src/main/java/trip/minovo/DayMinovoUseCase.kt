/*
 * Turns the entries the repository reports as visible for a date, trip item, day id and day index
 * into timeline items for that day. Each entry is paired with a Day context that holds its
 * timeline item and campaign ids, then mapped, keeping repository order.
 */
package trip.minovo

import actionable.ActionableItemMapper
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import org.joda.time.DateTime
import javax.inject.Inject

class DayMinovoUseCase @Inject constructor(
    private val minovoRepository: TripItemMinovoRepository,
    private val actionableMapper: ActionableItemMapper) {

    fun getMinovo(params: Params): ArrayList<TimelineItem> {
        val minovo = ArrayList<TimelineItem>()
        val dayId: Int = params.dayId
        val dayIndex: Int = params.dayIndex

        // blockingGet waits on the calling thread for the repository result, so this method runs
        // synchronously.
        val enterpriseModels = minovoRepository
                .filterVisibleBy(params.date, params.tripItemId, dayId, dayIndex)
                .blockingGet()
        enterpriseModels.map { actionableEnterpriseModel ->
            val actionableContext = ActionableContext(ActionableType.Day,
                actionableEnterpriseModel.timelineItemId,
                actionableEnterpriseModel.campaignId)
            actionableEnterpriseModel to actionableContext
        }.mapTo(minovo) { actionableMapper.mapToViewModel(it) }
        return minovo
    }

    data class Params(
        val date: DateTime,
        val tripItemId: String,
        val dayId: Int,
        val dayIndex: Int
    )
}
