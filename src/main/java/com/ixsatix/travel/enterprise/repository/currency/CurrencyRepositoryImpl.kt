/*
 * Implements the currency repository by pure delegation: getLatest goes to the remote store, and
 * save, get and getBy go to the local store. This class never writes a fetched rate to the local
 * store itself, so a caller that wants it stored must pass it to save.
 */
package com.ixsatix.travel.enterprise.repository.currency

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import javax.inject.Inject

class CurrencyRepositoryImpl @Inject constructor(
    private val remoteDataStore: CurrencyRemoteDataStore,
    private val localDataStore: CurrencyLocalDataStore
) : CurrencyRepository {

    /**
     * Null base and symbols are passed through as they are; no defaults are applied here.
     */
    override fun getLatest(base: String?, symbols: List<String>?): Single<CurrencyRateEnterpriseModel> {
        return remoteDataStore.getLatest(base, symbols)
    }

    override fun save(currencyRate: CurrencyRateEnterpriseModel): Completable {
        return localDataStore.save(currencyRate)
    }

    override fun get(): Single<CurrencyRateEnterpriseModel> {
        return localDataStore.get()
    }

    override fun getBy(base: String): Single<CurrencyRateEnterpriseModel> {
        return localDataStore.getBy(base)
    }
}
