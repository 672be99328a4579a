/*
 * Declares the repository callers use to get a weather forecast for days and coordinates.
 */
package com.ixsatix.travel.enterprise.repository.weather

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel

interface WeatherForecastRepository {

    fun getWeatherForecast(days: Int, latitude: Double, longitude: Double): Single<WeatherForecastEnterpriseModel>
}
