package app.trips

import app.dates.isSameDay
import app.extensions.startDate
import app.trip.items.TripApplicationModel
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class BuildTripsOfDayFunction(
    private val useCase: GetLastKnownTripsOfDayUseCase,
    private val params: GetLastKnownTripsOfDayUseCase.Params
) : (Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>) -> List<TripApplicationModel> {
    /**
     * Trips with no item on params.day are dropped. Each trip's items keep the day-comparator
     * order, because filtering preserves order.
     */
    override fun invoke(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>): List<TripApplicationModel> {
        //1. Filter the trip items by day
        val mappedTripItems = tripsWithItems.second.mapNotNull { tripItem -> useCase.tripItemMapper.toUseCaseModel(tripItem) }
            .filter { tripItem -> tripItem.startDate.isSameDay(params.day) }
            .sortedWith(useCase.tripItemsAscendingSorter)

        // 2. Grab the trip ids from the trip items
        val tripIds= mappedTripItems.map { it.tripId }

        // 3. Filter the trips by tripIds
        val trips = tripsWithItems.first.filter { trip -> tripIds.contains(trip.id) }

        //4. Loop through each trip
        val mappedTrips = trips.map { trip ->
                // Grab all the items that belong in this trip
                val filteredTripItems = mappedTripItems.filter { tripItem -> tripItem.tripId == trip.id }
                // Map them to an use case model trip
                useCase.tripsLoader.toTrip(trip, filteredTripItems)
            }.filterNotNull()
            .sortedWith(useCase.tripsSorter)

        return mappedTrips
    }
}
