/*
 * Declares one Retrofit call that reads the signed-in user's calendar view from Microsoft Graph
 * between two date-times, with OData $select, $filter and $top options and a caller-supplied
 * Authorization value.
 */
package com.ixsatix.travel.remote.microsoft.graph

import calendar3.MicrosoftGraphCalendarResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface MicrosoftGraphAPIService {

    /**
     * calendarView expands recurring events into their single occurrences inside the start and end
     * range.
     */
    @GET("v1.0/me/calendar/calendarView")
    @Headers(value = ["Accept: application/json", "Content-Type: application/json"])
    fun getCalendarEvents(
        @Header("Authorization") authToken: String,
        @Query("startDateTime") startDateTime: String,
        @Query("endDateTime") endDateTime: String,
        @Query("\$select") selectModel: String,
        @Query("\$filter") filterModel: String,
        @Query("\$top") topModel: Int
    ): Single<MicrosoftGraphCalendarResponse>
}
