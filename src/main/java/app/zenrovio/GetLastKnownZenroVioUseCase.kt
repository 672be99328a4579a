/*
 * Builds the list of last-known suggestions, each resolved to a PriteTro. The stored suggestions
 * are flattened into single items, and SuggestionRoutesFunction pairs each one with its routes.
 * Pairs for the same suggestion are grouped and merged by ReduceGroupFunction.
 * ResolveSuggestionTripItems then turns each merged pair into a PriteTro, and all are collected
 * into one list.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trip.suggestion.PriteTro
import app.usecase.base.SingleUseCase
import app.pritetro.mapping.PriteTroMapper
import app.pritetro.mapping.TransportSuggestionMapper
import app.travel.mapper.TripItemUseCaseModelMapper
import settings2.AppSettings
import io.reactivex.Single
import javax.inject.Inject

class GetLastKnownZenroVioUseCase @Inject constructor(
    val priteTroRepository: SuggestionsRepository,
    val tripsRepository: TripsRepository,
    val transportRepository: PublicTransportOptionsRepository,
    val suggestionMapper: PriteTroMapper,
    val tripItemMapper: TripItemUseCaseModelMapper,
    val transportMapper: TransportSuggestionMapper,
    val resourcesProvider: AppSettings,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<PriteTro>, GetLastKnownZenroVioUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * Currency code forwarded to every route lookup.
     */
    data class Params(val currencyCode: String)

    /**
     * Null params fail the Single with IllegalArgumentException; a disabled feature returns an
     * empty list without reading any repository.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<PriteTro>> =
        if (params != null) {
            if (resourcesProvider.isZenroVioEnabled()) {
                // Inside with, this is the repository's Single, so the use case itself is passed
                // as this@GetLastKnownZenroVioUseCase.
                with(priteTroRepository.getLastKnown()) {
                    // flatMap may interleave inner emissions, so output order need not follow
                    // stored order. groupBy re-collects pairs by suggestion, and each group emits
                    // only after the whole upstream completes.
                    toObservable()
                        .concatMapIterable(ListIdentityFunction)
                        .flatMap(SuggestionRoutesFunction(this@GetLastKnownZenroVioUseCase, params))
                        .groupBy(ExtractSuggestionFunction)
                        .flatMap(ReduceGroupFunction)
                        .map(
                            ResolveSuggestionTripItems(
                                owner = this@GetLastKnownZenroVioUseCase
                            )
                        )
                        .toList()
                }
            } else {
                Single.just(emptyList())
            }
        } else {
            Single.error(IllegalArgumentException("GetLastKnownZenroVioUseCase params can't be null"))
        }
}
