package com.ixsatix.travel.enterprise.model.evvenex

/**
 * Country and city are required; departure details and airport code may be null.
 */
data class EvveNexRequestModel(
    val countryId: String,
    val cityName: String,
    val departureCountryId: String?,
    val departureCityName: String?,
    val airportIataCode: String?
)
