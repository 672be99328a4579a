/*
 * Holds destination city and country, plus optional departure city, country and airport IATA code.
 */
package com.ixsatix.travel.enterprise.model.evvenex

data class EvveNexRequestModel(
    val cityName: String,
    val countryId: String,
    val departureCityName: String?,
    val departureCountryId: String?,
    val airportIataCode: String?
)
