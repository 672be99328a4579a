/*
 * Keeps only the trip items whose tripItemId equals the requested id and ignores the trips half of
 * the pair. The result is empty when none match, and it keeps every duplicate match in input
 * order.
 */
package app.trips

import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class FilterTripItemByIdFunction(
    private val params: FindTripItemUseCase.Params
) : (Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>) -> List<TripItemEnterpriseModel> {
    override fun invoke(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>): List<TripItemEnterpriseModel> {
        val tripItems = tripsWithItems.second
        val filteredTripItems = tripItems.filter {
            tripItem -> tripItem.tripItemId == params.tripItemId
        }
        return filteredTripItems
    }
}
