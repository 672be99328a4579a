/*
 * Fetches a country's summary; the country is URL-encoded into the path, and non-2xx statuses
 * become Single errors.
 */
package com.ixsatix.travel.remote

import app.model.isos.IsosResponseModel
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface IsosService {
    @GET("countryguides/country/{country}/supersummary")
    fun getSuperSummary(@Path("country") country: String): Single<IsosResponseModel>
}
