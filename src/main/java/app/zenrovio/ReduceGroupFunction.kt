/*
 * Collapses each suggestion's group of pairs into one pair through TransportSuggestionMerger,
 * returned as an Observable so it fits a flatMap.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import io.reactivex.Observable
import io.reactivex.observables.GroupedObservable

/** Reduces all pairs of one suggestion's group to a single emission. */
object ReduceGroupFunction : (GroupedObservable<PriteTroEnterpriseModel, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>>) -> Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> {
    /**
     * reduce emits only when the group completes, which is once the whole upstream has finished. A
     * new TransportSuggestionMerger for each group keeps merges of different suggestions apart.
     */
    override fun invoke(
        group: GroupedObservable<PriteTroEnterpriseModel, Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>>
    ): Observable<Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>> =
        group.reduce(TransportSuggestionMerger()).toObservable()
}
