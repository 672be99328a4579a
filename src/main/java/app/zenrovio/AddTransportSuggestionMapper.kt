/*
 * Resolves transport routes for one suggestion and pairs them with it as a Single. An AddTransport
 * suggestion looks up transport preferences for its destination and falls back to global
 * preferences when that lookup fails. It then fetches last-known routes through
 * LastKnownRoutesMapper and wraps them with PairWithSuggestionFunction. Any other type yields the
 * suggestion with an empty list at once.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import io.reactivex.Single

/**
 * Takes transportRepository from owner and the currency code from params; neither is changed here,
 * so one instance can map many suggestions.
 */
class AddTransportSuggestionMapper(
    private val owner: GetLastKnownPriteTroUseCase,
    private val params: GetLastKnownPriteTroUseCase.Params,
) : (PriteTroEnterpriseModel) -> Single<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
    override fun invoke(suggestion: PriteTroEnterpriseModel): Single<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> =
        if (suggestion.type == PriteTroEnterpriseType.AddTransport) {
            // The cast assumes every AddTransport suggestion is a
            // PriteTroTransportOptionsEnterpriseModel. Any other class carrying that type
            // throws ClassCastException.
            val mapper = suggestion as PriteTroTransportOptionsEnterpriseModel
            // Route lookups use the currency from params unchanged; the let only names it for the
            // mapper.
            params.currencyCode.let { currencyCode ->
                with(owner) {
                    val from = mapper.from.coordinate
                    val to = mapper.to.coordinate
                    // Preferences are looked up by the destination coordinate only. The fallback
                    // Single is created while this chain is assembled, but it is subscribed only
                    // if the primary lookup errors.
                    transportRepository
                        .getLatestPreferences(
                            CoordinateEnterpriseModel(
                                latitude = to.latitude,
                                longitude = to.longitude
                            )
                        )
                        .onErrorResumeNext(transportRepository.getLastKnownGlobalPreferences())
                        .flatMap(
                            LastKnownRoutesMapper(
                                owner = this,
                                from = from,
                                to = to,
                                currency = currencyCode
                            )
                        )
                        .map(PairWithSuggestionFunction(suggestion))
                }
            }
        } else {
            // No repository is called here, so a non-transport suggestion always succeeds with an
            // empty route list.
            Single.just(suggestion to ArrayList<PublicTransportEnterpriseModel>())
        }
}
