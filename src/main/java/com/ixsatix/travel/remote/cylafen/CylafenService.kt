/*
 * Declares Retrofit endpoints for place and partner lookups under a v1.0 path, each returning an
 * RxJava Single that emits one parsed body or an error. Path values are substituted into the URL,
 * and nullable query parameters are left out of the request when null.
 */
package com.ixsatix.travel.remote.cylafen

import app.place.remote.PartnerDetails
import app.place.remote.Place
import app.place.remote.PlaceDetails
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CylafenService {

	@GET("v1.0/placebyid/{category}/{place_id}")
	fun getPlaceById(@Path("category") category: String,@Path("place_id") placeId: String): Single<PlaceDetails>

	/**
	 * Only latitude and longitude may be omitted; the four string fields are always sent, even
	 * when empty.
	 */
	@GET("v1.0/placebyquery")
	fun getPlaceByQuery(@Query("name") name: String,
						@Query("address") address: String,
						@Query("country") country: String,
						@Query("zipcode") zipcode: String,
						@Query("latitude") latitude: Double?,
						@Query("longitude") longitude: Double?): Single<PlaceDetails>

	@GET("v1.0/places")
	fun getPlaces(@Query("latitude") latitude: Double,
				  @Query("longitude") longitude: Double,
				  @Query("category") category: String?,
				  @Query("radius") radius: Int?,
				  @Query("query") query: String?,
				  @Query("limit") limit: Int?,
				  @Query("offset") offset: Int?): Single<List<Place>>

	@GET("v1.0/partnersbyid/{category}/{id}")
	fun getPartnersById(@Path("category") category: String,
						@Path("id") id: String): Single<PartnerDetails>
}
