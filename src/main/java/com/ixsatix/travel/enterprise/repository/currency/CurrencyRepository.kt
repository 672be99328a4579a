/*
 * Declares the currency repository callers use: read stored rates, overall or by base, fetch the
 * latest rates with an optional base and symbols, and save a rate.
 */
package com.ixsatix.travel.enterprise.repository.currency

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel

interface CurrencyRepository {
    fun get(): Single<CurrencyRateEnterpriseModel>
    fun getBy(base: String): Single<CurrencyRateEnterpriseModel>
    fun getLatest(base: String?, symbols: List<String>?): Single<CurrencyRateEnterpriseModel>
    fun save(currencyRate: CurrencyRateEnterpriseModel): Completable
}
