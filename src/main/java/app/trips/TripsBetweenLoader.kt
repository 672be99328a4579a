package app.trips

class TripsBetweenLoader(
    private val useCase: GetLatestTripsUseCase
) : (TripsBetween) -> Any {

    /**
     * The ascending sorter goes first and tripItemsSorter second.
     */
    override fun invoke(it: TripsBetween) =
        useCase.tripsLoader.loadTrips(it, useCase.tripItemsAscendingSorter, useCase.tripItemsSorter)
}
