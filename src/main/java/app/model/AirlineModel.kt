package app.model

import org.joda.time.DateTime

/**
 * An airline as the app shows it, with the period its data is valid for (app.mapper2.AirlineMapper
 * copies it from AirlineEnterpriseModel).
 */
data class AirlineModel(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val url: String?,
    val availableFrom: DateTime?,
    val availableTo: DateTime?
)
