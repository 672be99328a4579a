/*
 * Serves as the groupBy key selector, picking the suggestion out of a suggestion/routes pair, so
 * grouping depends on the suggestion's equality.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

object ExtractSuggestionFunction : (Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>) -> PriteTroEnterpriseModel {
    override fun invoke(
        pair: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>
    ): PriteTroEnterpriseModel = pair.first
}
