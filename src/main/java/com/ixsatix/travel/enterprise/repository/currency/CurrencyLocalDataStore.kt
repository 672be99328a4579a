package com.ixsatix.travel.enterprise.repository.currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import ws.b
import ws.y_2

/**
 * Local store for currency rates; CurrencyRepositoryImpl reads and saves through it.
 */
interface CurrencyLocalDataStore {
    fun clear(): b
    fun get(): y_2<CurrencyRateEnterpriseModel>
    fun getBy(base: String): y_2<CurrencyRateEnterpriseModel>
    fun save(currencyRate: CurrencyRateEnterpriseModel): b
}
