/*
 * Declares one Retrofit call for the latest exchange rates; a null base or symbols argument leaves
 * that query parameter out.
 */
package com.ixsatix.travel.remote.currency

import app.currency.CurrencyRateResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrencyService {

    @GET("latest")
    fun getLatest(
        @Query("base") base: String?,
        @Query("symbols") symbols: String?
    ): Single<CurrencyRateResponse>
}
