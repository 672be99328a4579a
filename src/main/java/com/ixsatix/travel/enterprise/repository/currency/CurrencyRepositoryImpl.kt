package com.ixsatix.travel.enterprise.repository.currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import javax.inject.Inject
import ws.b
import ws.y_2

class CurrencyRepositoryImpl @Inject constructor(
    private val remoteDataStore: CurrencyRemoteDataStore,
    private val localDataStore: CurrencyLocalDataStore
) : CurrencyRepository {

    /**
     * Remote fetch only: the result is not written to localDataStore, so callers must call save
     * separately to keep it.
     */
    override fun getLatest(base: String?, symbols: List<String>?): y_2<CurrencyRateEnterpriseModel> {
        return remoteDataStore.getLatest(base, symbols)
    }

    override fun save(currencyRate: CurrencyRateEnterpriseModel): b {
        return localDataStore.save(currencyRate)
    }

    /**
     * Reads the local store only, never the remote one.
     */
    override fun get(): y_2<CurrencyRateEnterpriseModel> {
        return localDataStore.get()
    }

    override fun getBy(base: String): y_2<CurrencyRateEnterpriseModel> {
        return localDataStore.getBy(base)
    }
}
