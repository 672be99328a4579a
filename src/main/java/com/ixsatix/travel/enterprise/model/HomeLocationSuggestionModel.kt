/*
 * Holds a suggested home location as city name, country code and coordinate, all non-null.
 */
package com.ixsatix.travel.enterprise.model

data class HomeLocationSuggestionModel(
    val cityName: String,
    val countryCode: String,
    val coordinate: CoordinateEnterpriseModel
)
