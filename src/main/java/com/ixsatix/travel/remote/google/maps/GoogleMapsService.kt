/*
 * Declares Retrofit calls to Google Maps web service endpoints for routing, place lookup,
 * geocoding and time zones. Each returns a Single that emits one parsed response or an error. The
 * paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this service.
 */
package com.ixsatix.travel.remote.google.maps

import app.maps.model.GeocodeResponse
import app.maps.model.LatLng
import app.maps.model.NearbyResponse
import app.maps.model.PlaceAutocompleteResponse
import app.maps.model.PlaceDetailsResponse
import app.maps.model.TimeZoneResponse
import app.maps.model.TransportDirectionsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit turns each LatLng parameter into its query string using its string conversion of the
 * object.
 */
interface GoogleMapsService {

    /**
     * The response type is Any, so the converter decides the runtime shape of the body and callers
     * must cast it themselves.
     */
    @GET("distancematrix/json")
    fun getDistance(
        @Query("origins") origins: LatLng,
        @Query("destinations") destinations: LatLng,
        @Query("arrival_time") time: Int
    ): Single<Any>

    /**
     * Shares the directions endpoint with getTransportDirections but sends arrival_time instead of
     * mode and transit options.
     */
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: LatLng,
        @Query("destination") destination: LatLng,
        @Query("arrival_time") time: Int
    ): Single<Any>

    /**
     * The Double radius is written with its string conversion, e.g. 1500.0 rather than 1500.
     */
    @GET("place/nearbysearch/json")
    fun getPlaceNearby(
        @Query("location") location: LatLng,
        @Query("radius") radius: Double,
        @Query("type") type: String,
        @Query("keyword") keyword: String
    ): Single<NearbyResponse>

    @GET("place/autocomplete/json")
    fun getPlaceAutocomplete(
        @Query("input") input: String,
        @Query("types") types: String
    ): Single<PlaceAutocompleteResponse>

    @GET("place/details/json")
    fun getPlaceDetails(
        @Query("placeid") placeId: String,
        @Query("fields") fields: String
    ): Single<PlaceDetailsResponse>

    @GET("geocode/json")
    fun getGeocode(
        @Query("address") address: String,
        @Query("language") language: String
    ): Single<GeocodeResponse>

    /**
     * The Time Zone API reads timestamp as seconds since the epoch, not milliseconds.
     */
    @GET("timezone/json")
    fun getTimeZone(
        @Query("location") latLng: LatLng,
        @Query("timestamp") timestamp: Long
    ): Single<TimeZoneResponse>

    /**
     * Passing true for alternatives asks the API for more than one route.
     */
    @GET("directions/json")
    fun getTransportDirections(
        @Query("origin") origin: LatLng,
        @Query("destination") destination: LatLng,
        @Query("mode") mode: String,
        @Query("transit_mode") transport: String,
        @Query("alternatives") alternatives: Boolean
    ): Single<TransportDirectionsResponse>
}
