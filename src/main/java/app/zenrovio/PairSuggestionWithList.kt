/*
 * Pairs one fixed suggestion with each list of transport options it gets. It copies the list into
 * a new ArrayList, so the pair holds its own list rather than the caller's.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

class PairSuggestionWithList(
    private val priteTro: PriteTroEnterpriseModel
) {
    fun map(input: List<PublicTransportEnterpriseModel>): Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>> {
        return Pair(priteTro, ArrayList(input))
    }
}
