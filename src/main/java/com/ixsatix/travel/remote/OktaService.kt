/*
 * Fetches user info from a URL supplied in full on each call.
 */
package com.ixsatix.travel.remote

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

interface OktaService {
    @GET
    fun getUserInfo(@Url url: String): Single<Any>
}
