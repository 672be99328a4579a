package com.ixsatix.travel.remote

import retrofit2.http.GET
import retrofit2.http.Url
import ws.y_2

interface OktaService {
    @GET
    fun getUserInfo(@Url url: String): y_2<Any>
}
