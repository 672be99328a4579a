package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

/**
 * Pairs a trip suggestion with a copy of the given list
 */
internal class PairSuggestionWithListFunction(private val priteTro: PriteTroEnterpriseModel) :
    (List<PriteTroEnterpriseModel>) -> Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>> {
    /**
     * Copies the list because TransportSuggestionMerger appends to the accumulator's list in
     * place.
     */
    override fun invoke(t: List<PriteTroEnterpriseModel>): Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>> =
        Pair(priteTro, ArrayList(t))
}
