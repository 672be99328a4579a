package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import io.reactivex.Observable
import io.reactivex.observables.GroupedObservable

/**
 * Reduces each group of suggestions into a single one
 */
internal object TransportGroupReducer :
    (GroupedObservable<Pair<PriteTroEnterpriseModel, PriteTroEnterpriseModel>, Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>>>) -> Observable<Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>>> {

    override fun invoke(group: GroupedObservable<Pair<PriteTroEnterpriseModel, PriteTroEnterpriseModel>, Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>>>): Observable<Pair<PriteTroEnterpriseModel, java.util.ArrayList<PriteTroEnterpriseModel>>> {
        // reduce emits only after the group completes. A single-item group passes through
        // unmerged, and an empty group emits nothing.
        return group.reduce(TransportSuggestionMerger()).toObservable()
    }

}
