package com.ixsatix.travel.enterprise.repository.weather

import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import ws.y_2

interface WeatherForecastRepository {

    /**
     * Returns a forecast for the given coordinates covering the requested number of days.
     */
    fun getWeatherForecast(days: Int, latitude: Double, longitude: Double): y_2<WeatherForecastEnterpriseModel>
}
