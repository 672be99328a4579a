/*
 * Implements the weather repository by handing each request straight to the injected remote
 * datastore. It adds no caching, mapping or error handling, so callers receive the datastore's own
 * Single.
 */
package com.ixsatix.travel.enterprise.repository.weather

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import javax.inject.Inject

class WeatherForecastRepositoryImpl @Inject constructor(val weatherForecastRemote: WeatherForecastRemoteDatastore) :
    WeatherForecastRepository {
    override fun getWeatherForecast(
        days: Int,
        latitude: Double,
        longitude: Double
    ): Single<WeatherForecastEnterpriseModel> {
        return weatherForecastRemote.getWeatherForecast(days, latitude, longitude)
    }
}
