/*
 * Returns a new list sorted with the owning use case's tripItemsAscendingSorter, read at each
 * call.
 */
package app.trips

import app.trip.items.TripItem

class SortTripItemsFunction(
    private val useCase: GetLastKnownTripItemsOfDayUseCase
) : (List<TripItem>) -> List<TripItem> {
    override fun invoke(tripItems: List<TripItem>): List<TripItem> {
        return tripItems.sortedWith(useCase.tripItemsAscendingSorter)
    }
}
