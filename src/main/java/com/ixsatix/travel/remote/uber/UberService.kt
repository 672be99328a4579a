/*
 * Retrofit declaration for an OAuth token request: the credentials, grant type and optional scope
 * go out as form fields to an absolute URL, which overrides the client's base URL.
 */
package com.ixsatix.travel.remote.uber

import app.auth4.UberLoginResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface UberService {

	@FormUrlEncoded
	@POST("https://login.uber.com/oauth/v2/token")
	@Headers("Content-Type: application/x-www-form-urlencoded")
	fun getToken(@Field("client_id") clientId: String,
				 @Field("client_secret") clientSecret: String,
				 @Field("grant_type") grantType: String,
				 @Field("scope") scopes: String?): Single<UberLoginResponse>

}
