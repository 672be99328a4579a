package com.ixsatix.travel.enterprise.repository.weather

import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import ws.y_2

interface WeatherForecastRemoteDatastore {

    /**
     * The repository passes its day count as this first argument.
     */
    fun getWeatherForecast(lang: Int, latitude: Double, longitude: Double): y_2<WeatherForecastEnterpriseModel>
}
