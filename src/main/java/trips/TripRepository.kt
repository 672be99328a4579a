/*
 * Reads the last known trips from the enterprise trips repository and regroups them for the
 * timeline.
 */
package trips

import app.trip.items.TripApplicationModel
import app.travel.mapper.TripItemGrouper
import app.sorting.DayIndexComparator
import app.sorting.DescendingEntryComparator
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Single
import javax.inject.Inject

/** The stored trips with their items, as the timeline screen reads them. */
class TripRepository @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val grouper: TripItemGrouper,
    private val itemSorter: DayIndexComparator,
    private val tripSorter: DescendingEntryComparator
) {
    /**
     * The grouper gets the stored list together with the item comparator and the trip comparator.
     * An error from the store passes through the Single unchanged.
     */
    fun getLastKnownTrips(): Single<List<TripApplicationModel>> =
        tripsRepository.getLastKnown().map { grouper.groupTripsWithItems(it, itemSorter, tripSorter) }
}
