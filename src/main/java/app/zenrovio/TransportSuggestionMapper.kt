/*
 * Turns one suggestion into a stream of pairs of the suggestion and its transport options.
 * Suggestions that are not AddTransport are paired with an empty list, and no lookup is made for
 * them. For AddTransport it blocks to load the before and after trip items and uses them to build
 * titles. It then looks up the transport preferences at the destination and hands everything to
 * FetchTransportOptionsFunction. Repositories and mappers come from the GetLatestZenroVioUseCase
 * passed in, and the currency comes from its Params.
 */
package app.zenrovio

import app.trip.items.displayName
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import io.reactivex.Observable

class TransportSuggestionMapper(
    private val useCase: GetLatestZenroVioUseCase,
    private val params: GetLatestZenroVioUseCase.Params
) {
    fun map(input: PriteTroEnterpriseModel): Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
        // A non-AddTransport suggestion emits a single pair and completes, so it still reaches
        // groupBy downstream.
        if (input.type != PriteTroEnterpriseType.AddTransport) {
            return Observable.just(Pair(input, ArrayList<PublicTransportEnterpriseModel>()))
        }

        // The type check above is the only guard for this cast. An AddTransport suggestion of any
        // other class throws ClassCastException here.
        val suggestion = input as PriteTroTransportOptionsEnterpriseModel
        val currencyCode = params.currencyCode
        val tripsRepository = useCase.tripsRepository
        val tripItemLocationMapper = useCase.tripItemLocationMapper

        // blockingGet stalls whatever thread subscribes until the trip item arrives. firstOrNull
        // gives null for an empty result, and let hands that null to toUseCaseModel.
        val beforeTripItem =
            tripsRepository
                .getTripItemById(suggestion.beforeTripItemId)
                .blockingGet()
                .firstOrNull()
                .let { tripItemLocationMapper.toUseCaseModel(it) }
        val afterTripItem =
            tripsRepository
                .getTripItemById(suggestion.afterTripItemId)
                .blockingGet()
                .firstOrNull()
                .let { tripItemLocationMapper.toUseCaseModel(it) }
        val fromCoordinate = suggestion.from.coordinate
        val toCoordinate = suggestion.to.coordinate
        // The route starts at the before item and ends at the after item. A missing item gives an
        // empty title.
        val fromTitle = beforeTripItem?.displayName(true).orEmpty()
        val toTitle = afterTripItem?.displayName(false).orEmpty()

        // Preferences are looked up at a copy of the destination coordinate, not the origin. Each
        // option list emitted from the flatMapObservable becomes its own pair with the original
        // suggestion.
        return useCase.transportRepository
            .getLatestPreferences(CoordinateEnterpriseModel(toCoordinate.latitude, toCoordinate.longitude))
            .flatMapObservable(
                FetchTransportOptionsFunction(
                    useCase,
                    fromTitle,
                    fromCoordinate,
                    toTitle,
                    toCoordinate,
                    currencyCode,
                    ArrayList()
                )::map
            )
            .map(PairSuggestionWithList(input)::map)
    }
}
