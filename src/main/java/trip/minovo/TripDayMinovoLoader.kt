/*
 * Loads the visible minovo for one trip day, pairs each with a TripDay context holding its own
 * timeline item and campaign ids, and maps the pairs to view models in repository order.
 */
package trip.minovo

import actionable.ActionableItemMapper
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import javax.inject.Inject
import org.joda.time.DateTime
import timeline.ActionableContext
import timeline.ActionableType

class TripDayMinovoLoader @Inject constructor(
    private val minovoRepository: TripItemMinovoRepository,
    private val mapper: ActionableItemMapper,
) {

    fun loadMinovo(params: Params): ArrayList<Any> {
        return ArrayList<Any>().apply {
            // Blocks the caller until the repository answers; an empty result gives an empty list.
            val minovo = minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex
            )
                .blockingGet()
                .map {
                    // The context is built per item, so the ids differ between items.
                    it to ActionableContext(
                        type = ActionableType.TripDay,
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
