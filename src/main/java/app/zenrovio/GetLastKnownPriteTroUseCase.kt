/*
 * Loads one stored trip suggestion by id and turns it into a PriteTro. The Single first looks up
 * the suggestion and passes it with the params to AddTransportSuggestionMapper.
 * SuggestionToItemMapper then maps that result to the final item. Both helpers receive this use
 * case, whose repositories and mappers, apart from the suggestions repository, are public
 * properties.
 */
package app.zenrovio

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

    override fun buildUseCaseSingle(params: Params?): Single<PriteTro?> {
        // A null params fails the Single with IllegalArgumentException instead of throwing while
        // it is being built.
        if(params == null) {
            return Single.error(IllegalArgumentException("GetLastKnownPriteTroUseCase: null params"))
        }

        return priteTroRepository
            .getById(params.suggestionId)
            .flatMap(Function(AddTransportSuggestionMapper(this, params)))
            .map(Function(SuggestionToItemMapper(this)))
    }

    /**
     * suggestionId selects the stored suggestion. currencyCode is not read here and reaches the
     * flatMap step only inside params.
     */
    data class Params(val suggestionId: String, val currencyCode: String)

}
