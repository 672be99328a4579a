/*
 * Declares the local store for currency rates: clear it, read the stored rate or the rate for a
 * given base, and save a rate.
 */
package com.ixsatix.travel.enterprise.repository.currency

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel

interface CurrencyLocalDataStore {
    fun clear(): Completable
    fun get(): Single<CurrencyRateEnterpriseModel>
    fun getBy(base: String): Single<CurrencyRateEnterpriseModel>
    fun save(currencyRate: CurrencyRateEnterpriseModel): Completable
}
