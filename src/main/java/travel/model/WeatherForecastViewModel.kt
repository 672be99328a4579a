/*
 * Wraps a weather forecast as a list of per-day entries.
 */
package travel.model

data class WeatherForecastViewModel(
    val days: List<WeatherForecastDayViewModel>
)
