/*
 * Picks the suggestion out of a suggestion-and-routes pair, which gives groupBy in
 * GetLatestZenroVioUseCase the key it regroups the stream by.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

object ExtractSuggestionMapper {
    fun map(input: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>): PriteTroEnterpriseModel {
        return input.first
    }
}
