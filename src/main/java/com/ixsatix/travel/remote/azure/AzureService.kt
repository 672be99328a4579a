/*
 * Declares Retrofit calls that read filter and place tables named by appending the merchant id to
 * a prefix, e.g. merchant id 42 reads tables/POI_42.
 */
package com.ixsatix.travel.remote.azure

import app.azure.response.AzureFilterResponse
import app.azure.response.AzurePlaceResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AzureService {

    @GET("tables/FILTER_{merchantId}")
    fun getFilters(
        @Path("merchantId") merchantId: String
    ): Single<List<AzureFilterResponse>>

    /**
     * The backslash keeps Kotlin from reading $filter as a string template, so the query key is
     * literally $filter.
     */
    @GET("tables/POI_{merchantId}?")
    fun getPlaces(
        @Path("merchantId") merchantId: String,
        @Query("\$filter") filter: String
    ): Single<List<AzurePlaceResponse>>
}
