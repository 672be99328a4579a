/*
 * Declares the remote source that returns a weather forecast for a latitude and longitude.
 */
package com.ixsatix.travel.enterprise.repository.weather

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel

interface WeatherForecastRemoteDatastore {

    fun getWeatherForecast(lang: Int, latitude: Double, longitude: Double): Single<WeatherForecastEnterpriseModel>
}
