/*
 * Implements the currency local data store over the currency DAO, converting between storage
 * entities and enterprise models with the injected mapper. Writes and clears are wrapped in
 * Completable.fromAction, so nothing touches the database until the returned Completable is
 * subscribed.
 */
package app.storage

import app.data.CurrencyRateEntity
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.currency.CurrencyLocalDataStore
import com.ixsatix.travel.storage.db.currency.CurrencyDatabase
import com.ixsatix.travel.storage.mapper.StorageMapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject

class CurrencyStore @Inject constructor(
    val database: CurrencyDatabase,
    val mapper: StorageMapper<CurrencyRateEntity,
            CurrencyRateEnterpriseModel>
) : CurrencyLocalDataStore {

    override fun get(): Single<CurrencyRateEnterpriseModel> =
            database.currencyDao().getAllCurrency().map {
                // If the mapper returns null, !! throws here and the Single fails instead of
                // emitting.
                mapper.toEnterpriseModel(it)!!
            }

    /**
     * The lookup for base runs on subscription, and every subscriber triggers a fresh read. Fails
     * when no rate for base is stored.
     */
    override fun getBy(base: String): Single<CurrencyRateEnterpriseModel> =
        Single.fromCallable { database.currencyDao().getCurrencyByBase(base)!! }
            .map { mapper.toEnterpriseModel(it)!! }

    override fun save(currencyRate: CurrencyRateEnterpriseModel): Completable =
        Completable.fromAction { database.currencyDao().insertCurrency(mapper.toStorageModel(currencyRate)) }

    override fun clear(): Completable {
        // Unlike ClearCurrencyCallable, this delete waits for subscription and runs again on each
        // one.
        return Completable.fromAction { database.currencyDao().deleteAllCurrency() }
    }
}
