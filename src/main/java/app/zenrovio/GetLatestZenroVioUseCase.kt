/*
 * Builds the list of suggestions the app shows. It fetches the latest suggestions from the
 * repository, saves them, and splits the list into single suggestions. Each suggestion is
 * flat-mapped with its transport options, and the stream is regrouped by suggestion. Each group is
 * reduced and turned into a PriteTro. The mappers read repositories and mappers from this use
 * case's public fields, so those fields must stay visible to them. Params must be non-null, and
 * the feature flag from AppSettings is checked before any repository is touched.
 */
package app.zenrovio

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.pritetro.mapping.TransportSuggestionMapper
import app.pritetro.mapping.PriteTroMapper
import app.travel.mapper.TripItemUseCaseModelMapper
import app.trip.suggestion.PriteTro
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Single
import javax.inject.Inject
import settings2.AppSettings

class GetLatestZenroVioUseCase @Inject constructor(
    val priteTroRepository: SuggestionsRepository,
    val tripsRepository: TripsRepository,
    val transportRepository: PublicTransportOptionsRepository,
    val suggestionMapper: PriteTroMapper,
    val tripItemLocationMapper: TripItemUseCaseModelMapper,
    val transportOptionsMapper: TransportSuggestionMapper,
    val resourcesProvider: AppSettings,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<PriteTro>, GetLatestZenroVioUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Returns a Single that fails when params is null. It emits an empty list when the feature is
     * off. Otherwise it runs the whole chain and emits one list once every group completes. An
     * error in any step fails the whole Single.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<PriteTro>> {
        if (params == null) {
            return Single.error(Throwable("GetLatestZenroVioUseCase params can't be null"))
        }

        // The disabled feature is checked after the params check, so a null params fails even when
        // the feature is off.
        if (!resourcesProvider.isFeatureEnabled()) {
            return Single.just(emptyList())
        }

        // doOnSuccess saves the fetched list before anything is emitted downstream, so the
        // suggestions are saved even if a later step fails. flatMap and the groupBy flatMap merge
        // inner streams, so the final list may not keep the repository's order.
        return priteTroRepository.getLatest()
            .doOnSuccess(SaveSuggestionsAction(priteTroRepository)::map)
            .toObservable()
            .concatMapIterable(IdentityListMapper::map)
            .flatMap(
                TransportSuggestionMapper(this, params)::map
            )
            // Group input into sub-streams with a grouping function.
            // Regroup by PriteTro model
            .groupBy(ExtractSuggestionMapper::map)
            // Map each sub-stream individually into a single List of results
            // adn transform back into a flat stream
            .flatMap(TransportGroupReducer::map)
            // transform into casted suggestions
            .map(SuggestionModelMapper(this)::map)
            .toList()
    }

    /**
     * Carries the currency code that the transport lookups use for prices.
     */
    data class Params(
        val currencyCode: String
    )
}
