package app.storage

import app.currency.CurrencyRateGetLocalDataStoreCallable
import app.loyalty.CurrencyRateSaveCallable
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

    /**
     * Unlike getBy, this calls the DAO as soon as get is invoked, not at subscription. Only the
     * mapping waits for an emission.
     */
    override fun get(): Single<CurrencyRateEnterpriseModel> =
            database.currencyDao().get().map {
                mapper.toEnterpriseModel(it)
            }

    /**
     * defer keeps the lookup for base until subscription, and every subscriber triggers a fresh
     * read.
     */
    override fun getBy(base: String): Single<CurrencyRateEnterpriseModel> {
        return Single.defer(
            CurrencyRateGetLocalDataStoreCallable(1, this, base) as Callable<Single<CurrencyRateEntity>>
        )
            .map { mapper.toEnterpriseModel(it) }
    }

    override fun save(currencyRate: CurrencyRateEnterpriseModel): Completable {
        return Completable.fromCallable(CurrencyRateSaveCallable(1, this, currencyRate))
    }

    /**
     * Building the Completable deletes nothing; the clear runs only when it is subscribed.
     */
    override fun clear(): Completable {
        return Completable.fromCallable(ClearCurrencyCallable(this))
    }
}
