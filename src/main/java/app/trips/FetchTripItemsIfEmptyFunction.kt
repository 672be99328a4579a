package app.trips

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import org.joda.time.DateTime

class FetchTripItemsIfEmptyFunction(
    private val useCase: FindTripItemUseCase,
    private val params: FindTripItemUseCase.Params
) : (List<TripItemEnterpriseModel>) -> Single<List<TripItemEnterpriseModel>> {

    override fun invoke(tripItems: List<TripItemEnterpriseModel>): Single<List<TripItemEnterpriseModel>> {
        // A non-empty list is passed on as is, with no second query.
        return if (tripItems.isEmpty()) {
            // Trip item was not found, so look for it among the latest trips of the next 30 days
            val latest = useCase.tripsRepository.getLatest(DateTime.now(), DateTime.now().plusDays(30))
            latest.map(FilterTripItemByIdFunction(params))
        } else Single.just(tripItems)
    }
}
