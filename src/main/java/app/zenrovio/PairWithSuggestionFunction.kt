/*
 * Pairs a fixed suggestion with each route list it receives. The list is copied into a new
 * ArrayList, so adding to or removing from the source list afterwards does not change the pair.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

class PairWithSuggestionFunction(
    private val priteTro: PriteTroEnterpriseModel
) : (List<PublicTransportEnterpriseModel>) -> Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>> {
    override fun invoke(
        routes: List<PublicTransportEnterpriseModel>
    ): Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>> =
        priteTro to ArrayList(routes)
}
