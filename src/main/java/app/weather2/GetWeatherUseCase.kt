/*
 * Loads a weather forecast for a position and day count from the forecast repository as an RxJava
 * Single. It then converts the enterprise result into the application model, mapping each day's
 * forecast type through WeatherConditionMapper. The thread executor and post-execution thread are
 * only passed on to the SingleUseCase base.
 */
package app.weather2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRepository
import javax.inject.Inject
import io.reactivex.Single

class GetWeatherUseCase @Inject constructor(
    private val mapper: WeatherConditionMapper,
    private val weatherForecastRepository: WeatherForecastRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<WeatherForecastApplicationModel, GetWeatherUseCase.GetWeatherRequest>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
) {

    override fun buildUseCaseSingle(params: GetWeatherRequest?): Single<WeatherForecastApplicationModel> =
        if (params == null)
            /**
             * A missing request yields a Single that signals the error to its subscriber instead
             * of throwing here.
             */
            Single.error(IllegalArgumentException("GetWeather: null params"))
        else
            weatherForecastRepository.getWeatherForecast(params.days, params.latitude, params.longitude).map { model ->
                WeatherForecastApplicationModel(
                    latitude = model.coordinate.latitude,
                    longitude = model.coordinate.longitude,
                    days = model.days.map {
                        // Days keep the repository's order. Temperatures and the icon URL are
                        // copied unchanged, so the minimums and the icon may be null.
                        WeatherForecastDay(
                            day = it.dayOfMonth,
                            month = it.monthOfYear,
                            year = it.year,
                            condition = with(mapper) { it.type.toWeatherCondition() },
                            maxTemperatureInCelsius = it.maxTemperatureInCelsius,
                            maxTemperatureInFahrenheit = it.maxTemperatureInFahrenheit,
                            minTemperatureInCelsius = it.minTemperatureInCelsius,
                            minTemperatureInFahrenheit = it.minTemperatureInFahrenheit,
                            iconUrl = it.iconUrl
                        )
                    }
                )
            }

    /**
     * days defaults to 4, so GetWeatherRequest(latitude = 48.1, longitude = 11.6) asks for four
     * days.
     */
    data class GetWeatherRequest(
        val days: Int = 4,
        val latitude: Double,
        val longitude: Double,
    )
}
