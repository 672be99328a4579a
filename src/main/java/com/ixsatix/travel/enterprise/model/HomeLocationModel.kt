/*
 * Holds a home location: city, optional country name, required country code and a coordinate.
 */
package com.ixsatix.travel.enterprise.model

data class HomeLocationModel(
    val city: String,
    val country: String?,
    val countryCode: String,
    val coordinate: CoordinateEnterpriseModel
)
