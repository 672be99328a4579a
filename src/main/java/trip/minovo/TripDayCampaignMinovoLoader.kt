/*
 * Loads the visible minovo for one trip day and turns each into a view model tagged with the
 * TripDayCampaign actionable type. It blocks on the repository query, then pairs every result with
 * its own context carrying that item's timeline item and campaign ids before the mapper converts
 * it.
 */
package trip.minovo

import actionable.ActionableItemMapper
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import javax.inject.Inject
import org.joda.time.DateTime
import timeline.ActionableContext
import timeline.ActionableType

class TripDayCampaignMinovoLoader @Inject constructor(
    private val minovoRepository: TripItemMinovoRepository,
    private val mapper: ActionableItemMapper
) {

    /**
     * This mirrors TripDayMinovoLoader, and only the actionable type differs.
     */
    fun loadMinovo(params: Params): ArrayList<Any> {
        return ArrayList<Any>().apply {
            // blockingGet waits on the calling thread, and a repository error is thrown from here.
            val minovo = minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex
            )
                .blockingGet()
                .map {
                    it to ActionableContext(
                        type = ActionableType.TripDayCampaign,
                        timelineItemId = it.timelineItemId,
                        campaignId = it.campaignId
                    )
                }
                .map(mapper::mapToViewModel)
            addAll(minovo)
        }
    }

    data class Params(
        val date: DateTime,
        val tripItemId: String,
        val dayId: Int,
        val dayIndex: Int,
    )
}
