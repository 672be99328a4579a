/*
 * Collapses each group of suggestion-route pairs into one pair by reducing it with a new
 * TransportSuggestionMerger.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import io.reactivex.Observable
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import io.reactivex.observables.GroupedObservable

/**
 * Reduces each group of suggestions into a single one
 */
internal object TransportGroupReducer :
    (GroupedObservable<PriteTroEnterpriseModel, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>>) -> Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {

    fun map(group: GroupedObservable<PriteTroEnterpriseModel, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>>): Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> = invoke(group)

    override fun invoke(group: GroupedObservable<PriteTroEnterpriseModel, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>>): Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
        // Reduce yields a Maybe, so at most one pair is emitted. A group holding a single pair
        // comes out unchanged, because the merger is only called from the second element on.
        return group.reduce(TransportSuggestionMerger()).toObservable()
    }

}
