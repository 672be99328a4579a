/*
 * Builds sorted app trips from a pair of lists, with enterprise trips first and their items
 * second. Each trip collects the items whose tripId matches its id. Those items are converted,
 * sorted with the item comparator and handed to TripMapper. The resulting trips are then sorted
 * with the trip comparator.
 */
package app.travel.mapper

import app.trip.items.TripApplicationModel
import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import javax.inject.Inject

class TripItemGrouper @Inject constructor(
    private val tripItemMapper: TripItemUseCaseModelMapper,
    private val tripMapper: TripMapper) {

    fun groupTripsWithItems(
            tripPair: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>,
            tripItemComparator: Comparator<in TripItem>,
            tripComparator: Comparator<TripApplicationModel>): List<TripApplicationModel> {
        // Each trip scans the whole item list. Items that match no trip are dropped, and so are
        // items whose conversion returns null. Example: trips A and B with item tripIds A, B, A, C
        // give A two items and B one, and the C item is dropped.
        return tripPair.first
            .mapNotNull { trip ->
                tripPair.second
                    .filter { it.tripId == trip.id }
                    .mapNotNull { tripItemMapper.toUseCaseModel(it)  }
                    .sortedWith(tripItemComparator)
                    .let { tripMapper.toTrip(trip, it) }
            }
            .sortedWith(tripComparator)
    }
}
