/*
 * Declares one Retrofit call that lists events from the user's primary Google Calendar between two
 * times, with the caller supplying the Authorization value and the paging, ordering and field
 * options.
 */
package com.ixsatix.travel.remote.google.apis

import app.calendar.google2.GoogleCalendarResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface GoogleAPIService {

    /**
     * The Authorization header is sent exactly as passed, so the caller must include any scheme
     * prefix the server expects.
     */
    @GET("calendar/v3/calendars/primary/events")
    @Headers(value = ["Accept: application/json"])
    fun getPrimaryCalendarEvents(
        @Header("Authorization") authToken: String,
        @Query("timeMin") timeMin: String,
        @Query("timeMax") timeMax: String,
        @Query("maxResults") maxResults: Int,
        @Query("singleEvents") singleEvents: Boolean,
        @Query("showDeleted") showDeleted: Boolean,
        @Query("orderBy") orderBy: String,
        @Query("fields") fields: String
    ): Single<GoogleCalendarResponse>
}
