/*
 * Runs one of two deferred save jobs chosen by kind: kind 0 saves a SyneTor list through the
 * owner's local repository and turns any error into completion. Any other kind maps a currency
 * rate to its storage form and inserts it synchronously inside call().
 */
package app.loyalty

import app.storage.CurrencyStore
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import io.reactivex.Completable
import java.util.concurrent.Callable

public class CurrencyRateSaveCallable(private val kind: Int, private val owner: Any, private val param: Any) : Callable<Completable> {
    @Suppress("UNCHECKED_CAST")
    public override fun call(): Completable {
        when (kind) {
            0 -> {
                return ((owner as SaveSyneTorUseCase).localRepository.saveSyneTor(param as List<SyneTorModel>)).onErrorComplete()
            }
            else -> {
                val store = owner as CurrencyStore
                store.database.currencyDao().insertCurrency(store.mapper.toStorageModel(param as CurrencyRateEnterpriseModel))
                return Completable.complete()
            }
        }
    }
}
