/*
 * Immutable home place; city, country code and coordinate are required, and the country name may
 * be null.
 */
package app.models

import app.model.CoordinateApplicationModel

data class HomeLocationApplicationModel(
    val city: String,
    val country: String?,
    val countryCode: String,
    val coordinate: CoordinateApplicationModel
)
