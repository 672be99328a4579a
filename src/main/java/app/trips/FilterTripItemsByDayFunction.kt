/*
 * Converts each enterprise trip item through the use case's mapper and drops any that map to null.
 * It then keeps, in input order, the items whose start date falls on the requested day.
 */
package app.trips

import app.dates.isSameDay
import app.extensions.startDate
import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class FilterTripItemsByDayFunction(
    private val useCase: GetLastKnownTripItemsOfDayUseCase,
    private val params: GetLastKnownTripItemsOfDayUseCase.Params
) : (List<TripItemEnterpriseModel>) -> List<TripItem> {

    override fun invoke(tripItems: List<TripItemEnterpriseModel>): List<TripItem> {
        val mappedTripItems = tripItems.mapNotNull { useCase.tripItemMapper.toUseCaseModel(it) }
            .filter { tripItem -> tripItem.startDate.isSameDay(params.day) }

        return mappedTripItems
    }
}
