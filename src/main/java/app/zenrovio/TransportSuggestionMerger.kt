/*
 * Combines two suggestion-route pairs while a group is being reduced, keeping the first
 * suggestion.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import io.reactivex.functions.BiFunction
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

internal class TransportSuggestionMerger : BiFunction<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
    /**
     * Only t1's type decides the branch, and t2's suggestion is dropped. For AddTransport, t2's
     * routes are appended to t1's list in place, so that list must support addAll. Example: [r1]
     * and [r2, r3] give [r1, r2, r3].
     */
    override fun apply(t1: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>, t2: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>): Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>> {
        // Only merge transport suggestions into a single one
        return if (t1.first.type == PriteTroEnterpriseType.AddTransport) {
            (t1.second as MutableList<PublicTransportEnterpriseModel>).addAll(t2.second)

            Pair(t1.first, t1.second)
        } else {
            // Any other type loses its routes, and later merges keep the empty list.
            Pair(t1.first, arrayListOf())
        }
    }
}
