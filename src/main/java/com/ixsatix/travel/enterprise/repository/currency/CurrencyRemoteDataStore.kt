/*
 * Declares the remote fetch of the latest currency rates; base and symbols may both be null.
 */
package com.ixsatix.travel.enterprise.repository.currency

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel

interface CurrencyRemoteDataStore {
    fun getLatest(base: String?, symbols: List<String>?): Single<CurrencyRateEnterpriseModel>
}
