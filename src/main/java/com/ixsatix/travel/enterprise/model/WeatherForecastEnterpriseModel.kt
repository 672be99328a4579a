/*
 * Pairs one coordinate with its list of daily weather forecasts.
 */
package com.ixsatix.travel.enterprise.model

data class WeatherForecastEnterpriseModel(
    val coordinate: CoordinateEnterpriseModel,
    val days: List<WeatherForecastDayModel>
)
