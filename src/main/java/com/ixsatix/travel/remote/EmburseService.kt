/*
 * Declares two suspend Retrofit calls with absolute URLs that bypass the base URL. Each returns
 * the raw Response, so HTTP errors arrive as unsuccessful responses rather than exceptions.
 */
package com.ixsatix.travel.remote

import analytics4.AnalyticsRemoteModel
import app.loyalty5.SyneTorResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EmburseService {

    @POST("https://messagingmetrics.travelapi.example/1")
    suspend fun sendEmburseAnalyticsEvent(
        @Body body: AnalyticsRemoteModel
    ): Response<Unit>

    @GET("https://synetor.travelapi.example/1/synetor")
    suspend fun getSyneTor(): Response<SyneTorResponse>
}
