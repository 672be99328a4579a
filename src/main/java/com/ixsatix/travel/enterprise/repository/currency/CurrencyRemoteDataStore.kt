package com.ixsatix.travel.enterprise.repository.currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import ws.y_2

interface CurrencyRemoteDataStore {
    /**
     * Both arguments are nullable and CurrencyRepositoryImpl passes them on unchanged.
     */
    fun getLatest(base: String?, symbols: List<String>?): y_2<CurrencyRateEnterpriseModel>
}
