/*
 * Declares Retrofit calls that search restaurants near a location or fetch one restaurant by id,
 * each returning a Single of the parsed places.
 */
package com.ixsatix.travel.remote.alrevia

import app.alrevia.AlreviaPlaces
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AlreviaService {

    /**
     * The absolute URL overrides the client's base URL, and a null radius drops that query
     * parameter.
     */
    @GET("https://prod.alrevia.com/api-restaurant/v1/restaurants/search")
    fun getPlaces(
        @Query("location") location: String,
        @Query("radius") radius: Int?,
        @Query("uom") uom: String
    ): Single<AlreviaPlaces>

    @GET("https://prod.alrevia.com/api-restaurant/v1/restaurants/{place_id}")
    fun getPlaceById(
        @Path("place_id") id: String
    ): Single<AlreviaPlaces>
}
