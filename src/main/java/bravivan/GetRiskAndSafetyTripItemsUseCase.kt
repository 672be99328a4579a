/*
 * Loads trip items and narrows them to a single kind. The items come either from the last known
 * trip with a given id or from a list the caller passes in. For an id, TripListExtractor pulls the
 * enterprise item list out of the repository's result, each item is mapped to a TripItem, and the
 * same selection then runs inside the Single.
 */
package bravivan

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trip.items.TripItem
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import io.reactivex.Single

class GetRiskAndSafetyTripItemsUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItem>, GetRiskAndSafetyTripItemsUseCase.RiskTripParams>(threadExecutor, postExecutionThread) {

    /**
     * WithTripId fetches the items from the repository. WithTripItems skips the repository and
     * wraps the selected items in Single.just.
     */
    sealed class RiskTripParams {
        data class WithTripId(val tripId: String) : RiskTripParams()
        data class WithTripItems(val tripItems: List<TripItem>) : RiskTripParams()
    }

    override fun buildUseCaseSingle(params: RiskTripParams?): Single<List<TripItem>> =
        when (params) {
            null -> Single.error(IllegalArgumentException("GetRiskAndSafetyTripItemsUseCase : null params"))
            is RiskTripParams.WithTripId -> getTripItemsById(params.tripId).selectTripItems()
            is RiskTripParams.WithTripItems -> Single.just(params.tripItems.selectTripItems())
        }

    /**
     * mapNotNull drops any enterprise item for which the mapper gives null, so the result can be
     * shorter than the stored list.
     */
    private fun getTripItemsById(tripId: String): Single<List<TripItem>> =
        (
            tripsRepository.getLastKnownTripById(tripId).map(TripListExtractor.instance)
        ).map { x: List<TripItemEnterpriseModel> ->
            x.mapNotNull<TripItemEnterpriseModel, TripItem>(tripItemMapper::toUseCaseModel)
        }

    private fun Single<List<TripItem>>.selectTripItems(): Single<List<TripItem>> =
        this.map { tripItems: List<TripItem> -> tripItems.selectTripItems() }

    companion object {

        // return a list of either flights or hotels
        private fun List<TripItem>.selectTripItems(): List<TripItem> {
            // Flights take priority over hotels. For flights [A connected, B, B], the result is
            // [B] and hotels are never looked at. Hotels, each tripItemId kept once at its first
            // position, are returned only when no unconnected flight remains. Otherwise the result
            // is an empty list.
            val flights = filterIsInstance<TripItemFlightModel>()
                .filterNot { it.hasConnectedFlight }
                .distinctBy { it.tripItemId }
            if (flights.isNotEmpty()) {
                return flights
            }
            val hotels = filterIsInstance<TripItemHotelModel>()
                .distinctBy { it.tripItemId }
            if (hotels.isNotEmpty()) {
                return hotels
            }
            return emptyList()
        }
    }
}
