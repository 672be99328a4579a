/*
 * One forecast day: its calendar date, condition and temperatures in both scales. The minimum
 * temperatures and the icon URL may be absent.
 */
package app.weather2

data class WeatherForecastDay(
    val day: Int,
    val month: Int,
    val year: Int,
    val condition: WeatherCondition,
    val maxTemperatureInCelsius: Int,
    val maxTemperatureInFahrenheit: Int,
    val minTemperatureInCelsius: Int?,
    val minTemperatureInFahrenheit: Int?,
    val iconUrl: String?,
)
