package com.ixsatix.travel.enterprise.repository.currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import ws.b
import ws.y_2

interface CurrencyRepository {
    fun get(): y_2<CurrencyRateEnterpriseModel>
    fun getBy(base: String): y_2<CurrencyRateEnterpriseModel>
    /**
     * In CurrencyRepositoryImpl only this call reaches the remote store; its result is not saved
     * here.
     */
    fun getLatest(base: String?, symbols: List<String>?): y_2<CurrencyRateEnterpriseModel>
    fun save(currencyRate: CurrencyRateEnterpriseModel): b
}
