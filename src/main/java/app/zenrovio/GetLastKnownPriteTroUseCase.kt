package app.zenrovio

import com.ixsatix.travel.enterprise.model.LocationTripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.travel.mapper.TripItemUseCaseModelMapper
import app.pritetro.mapping.TransportSuggestionMapper
import app.pritetro.mapping.PriteTroMapper
import app.trip.suggestion.PriteTro
import app.usecase.base.SingleUseCase
import java.util.Optional
import javax.inject.Inject

/**
 * Get the last known trip suggestion with the given id.
 */
class GetLastKnownPriteTroUseCase @Inject constructor(
    private val priteTroRepository: SuggestionsRepository,
    val tripsRepository: TripsRepository,
    val transportRepository: PublicTransportOptionsRepository,
    val suggestionMapper: PriteTroMapper,
    val tripItemMapper: TripItemUseCaseModelMapper,
    val transportMapper: TransportSuggestionMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<PriteTro?, GetLastKnownPriteTroUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * Null params produce an error Single rather than a thrown exception.
     */
    override fun buildUseCaseObservable(params: Params?): Single<PriteTro?> {
        if(params == null) {
            return Single.error(IllegalArgumentException("GetLastKnownPriteTroUseCase: null params"))
        }

        return priteTroRepository
            .getById(params.suggestionId)
            .flatMap(Function(AddTransportSuggestionMapper(this, params)))
            .map(Function(SuggestionToItemMapper(this)))
    }

    /**
     *  Add transport options(routes) to transport suggestions
     */
    private class AddTransportSuggestionMapper internal constructor(private val owner: GetLastKnownPriteTroUseCase, private val params: Params) :
        (Optional<PriteTroEnterpriseModel>) -> Single<Pair<Optional<PriteTroEnterpriseModel>, Optional<List<PublicTransportEnterpriseModel>>>> {
        /**
         * Trip item lookups use blockingGet, so they block the subscribing thread.
         */
        override fun invoke(t: Optional<PriteTroEnterpriseModel>): Single<Pair<Optional<PriteTroEnterpriseModel>, Optional<List<PublicTransportEnterpriseModel>>>> {
            val priteTro: PriteTroEnterpriseModel? =
                if (t.isPresent) t.get() else null
            var transportOptions: Observable<Optional<List<PublicTransportEnterpriseModel>>>? = null

            if (priteTro != null && priteTro.beforeTripItemId != null && priteTro.afterTripItemId != null) {
                val from: TripItemEnterpriseModel? = owner.tripsRepository.getTripItemById(priteTro.beforeTripItemId).blockingGet()
                    .firstOrNull()

                val to = owner.tripsRepository.getTripItemById(
                    priteTro.afterTripItemId
                ).blockingGet().firstOrNull()

                // Saved routes are only looked up when both items are location items. Otherwise an
                // empty Optional is paired with the suggestion.
                if (from is LocationTripItemEnterpriseModel
                    && to is LocationTripItemEnterpriseModel
                ) {
                    transportOptions = owner.transportRepository
                        .getSaved(
                            from,
                            to,
                            params.currencyCode
                        ).map { Optional.of(it) }
                }
            }

            if (transportOptions == null) {
                transportOptions = Observable.just(
                    Optional.empty<List<PublicTransportEnterpriseModel>>()
                )
            }

            // singleOrError fails if getSaved emits no list or more than one. The pair keeps the
            // original Optional, even when it is empty.
            return transportOptions.singleOrError().map { routes ->
                Pair(
                    t,
                    routes
                )
            }
        }
    }

    private class SuggestionToItemMapper internal constructor(private val owner: GetLastKnownPriteTroUseCase) : (Pair<Optional<PriteTroEnterpriseModel>, Optional<List<PublicTransportEnterpriseModel>>>) -> PriteTro? {

        override fun invoke(pair: Pair<Optional<PriteTroEnterpriseModel>, Optional<List<PublicTransportEnterpriseModel>>>): PriteTro? {
            val suggestion = pair.first
            val transport = pair.second

            // Empty gives null. A non-transport suggestion goes to the plain mapper, and a
            // transport one with routes goes to the transport mapper. A transport suggestion
            // without routes, or of another class, falls back to the plain mapper.
            return if(!suggestion.isPresent) {
                null
            } else if(suggestion.get().type != PriteTroEnterpriseType.AddTransport) {
                owner.suggestionMapper.map(suggestion.get())
            } else if(suggestion.get() is PriteTroTransportOptionsEnterpriseModel
                && transport.isPresent) {

                owner.transportMapper
                    .map(
                        suggestion.get() as PriteTroTransportOptionsEnterpriseModel,
                        transport.get()
                    )
            } else {
                owner.suggestionMapper.map(suggestion.get())
            }
        }
    }

    /**
     * currencyCode is passed to getSaved together with both trip items.
     */
    data class Params(val suggestionId: String, val currencyCode: String)

}
