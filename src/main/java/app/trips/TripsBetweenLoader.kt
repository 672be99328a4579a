/*
 * Groups a trips pair with its items, passing the use case's ascending sorter and item sorter.
 */
package app.trips

class TripsBetweenLoader(
    private val useCase: GetLatestTripsUseCase
) : (TripsBetween) -> List<Trip> {

    override fun invoke(it: TripsBetween): List<Trip> =
        useCase.tripsLoader.groupTripsWithItems(it, useCase.tripItemsAscendingSorter, useCase.tripItemsSorter)
}
