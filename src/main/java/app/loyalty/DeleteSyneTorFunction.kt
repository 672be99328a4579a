/*
 * Replaces the local SyneTor data with a fetched list: the local delete completes before the
 * deferred save starts, and any error ends in completion.
 */
package app.loyalty

import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import io.reactivex.Completable

public class DeleteSyneTorFunction(private val owner: SaveSyneTorUseCase) : Function1<List<SyneTorModel>, Completable> {
    public override operator fun invoke(syneTor: List<SyneTorModel>): Completable {
        return (owner.localRepository.deleteSyneTor().andThen(Completable.defer(CurrencyRateSaveCallable(0, owner, syneTor)))).onErrorComplete()
    }
}
