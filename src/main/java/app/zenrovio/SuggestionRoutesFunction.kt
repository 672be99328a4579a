/*
 * Turns one suggestion into an Observable of one suggestion/routes pair for the flatMap in
 * GetLastKnownZenroVioUseCase. For AddTransport it finds preferences for the destination, falling
 * back to global preferences on error. It hands them to TransportOptionsLookup with both endpoints
 * and the currency, then pairs the resulting routes with the suggestion. Other types are paired
 * with an empty list.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import io.reactivex.Observable

class SuggestionRoutesFunction(
    private val owner: GetLastKnownZenroVioUseCase,
    private val params: GetLastKnownZenroVioUseCase.Params
) : (PriteTroEnterpriseModel) -> Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
    override fun invoke(
        suggestion: PriteTroEnterpriseModel
    ): Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> =
        if (suggestion.type == PriteTroEnterpriseType.AddTransport) {
            // Throws ClassCastException if an AddTransport suggestion is not a
            // PriteTroTransportOptionsEnterpriseModel, which fails the whole use case.
            val mapper = suggestion as PriteTroTransportOptionsEnterpriseModel
            params.currencyCode.let { currencyCode ->
                with(owner) {
                    val from = mapper.from.coordinate
                    val to = mapper.to.coordinate
                    // getLastKnownGlobalPreferences() is called while the chain is built, even
                    // when the destination lookup succeeds; its Single is subscribed only on
                    // error.
                    transportRepository
                        .getLatestPreferences(
                            CoordinateEnterpriseModel(
                                latitude = to.latitude,
                                longitude = to.longitude
                            )
                        )
                        .onErrorResumeNext(transportRepository.getLastKnownGlobalPreferences())
                        .flatMap(
                            TransportOptionsLookup(
                                owner = this,
                                from = from,
                                to = to,
                                currency = currencyCode
                            )
                        )
                        .toObservable()
                        .map(PairWithSuggestionFunction(suggestion))
                }
            }
        } else {
            // Without repository access, this branch always emits exactly one pair and completes.
            Observable.just(suggestion to ArrayList<PublicTransportEnterpriseModel>())
        }
}
