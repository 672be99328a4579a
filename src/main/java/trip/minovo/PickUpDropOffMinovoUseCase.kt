/*
 * Builds the timeline items for a pick-up or drop-off stop on a date. Visible repository entries
 * are mapped with a PickUp or DropOff context, and an add-drop-off item may be appended after
 * them. Only that extra item depends on settings, app config and the pick-up date.
 */
package trip.minovo

import actionable.ActionableItemMapper
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import config.AppConfigProvider
import org.joda.time.DateTime
import settings2.AppSettings
import javax.inject.Inject

class PickUpDropOffMinovoUseCase @Inject constructor(
    private val appConfiguration: AppConfigProvider,
    private val minovoRepository: TripItemMinovoRepository,
    private val actionableMapper: ActionableItemMapper,
    private val resourcesProvider: AppSettings
) {

    fun getMinovo(params: Params): ArrayList<TimelineItem> {
        val isAnalyticsEnabled = resourcesProvider.isAnalyticsEnabled
        val date = params.date
        val isPickUp = params.isPickUp

        // All four conditions must hold. Because && short-circuits, the app config is read only
        // when analytics is on, the stop is a pick-up, and pickUpDate is later than date.
        val showDropOff = isAnalyticsEnabled && isPickUp
            && params.pickUpDate.isAfter(date)
            && appConfiguration.get().features.minovo.dropOffEnabled
        // Any stop that is not a pick-up gets the DropOff type.
        val actionableTypeId = if (isPickUp) {
            ActionableType.PickUp
        } else {
            ActionableType.DropOff
        }

        val minovo = ArrayList<TimelineItem>()
        val dayId: Int = params.dayId
        val dayIndex: Int = params.dayIndex
        val tripItemId = params.tripItemId

        val enterpriseModels = minovoRepository
                .filterVisibleBy(date, tripItemId, dayId, dayIndex)
                .blockingGet()
        enterpriseModels.map { actionableEnterpriseModel ->
            val actionableContext = ActionableContext(
                actionableTypeId,
                actionableEnterpriseModel.timelineItemId,
                actionableEnterpriseModel.campaignId)
            actionableEnterpriseModel to actionableContext
        }.mapTo(minovo) { actionableMapper.mapToViewModel(it) }

        // Added after the mapped entries, so it is always the last item. Its context carries the
        // trip item id and no campaign id.
        if (showDropOff) {
            minovo.add(TimelineItem.AddDropOff(
                ActionableContext(actionableTypeId, tripItemId, null)))
        }

        return minovo
    }

    data class Params(
        val isPickUp: Boolean,
        val isDropOff: Boolean,
        val pickUpDate: DateTime,
        val dropOffDate: DateTime,
        val date: DateTime,
        val tripItemId: String,
        val dayId: Int,
        val dayIndex: Int
    )
}
