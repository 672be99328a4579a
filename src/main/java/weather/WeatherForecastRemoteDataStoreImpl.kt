package weather

import app.weather.WeatherForecastMapper
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The weather forecast of a coordinate from the backend. A forecast the mapper rejects (no
 * coordinates, a day without temperatures) fails the Single.
 */
class WeatherForecastRemoteDataStoreImpl @Inject constructor(
    private val service: RoadmapService,
    private val mapper: WeatherForecastMapper
) : WeatherForecastRemoteDatastore {

    /** [lang] is the number of days asked for (the service's numberOfDays). */
    override fun getWeatherForecast(lang: Int, latitude: Double, longitude: Double): Single<WeatherForecastEnterpriseModel> =
        service.getWeather(lang, latitude, longitude).map { mapper.map(it)!! }
}
