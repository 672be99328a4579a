/*
 * A converted forecast: the coordinates the repository returned and its days in the same order.
 */
package app.weather2

data class WeatherForecastApplicationModel(
    val latitude: Double,
    val longitude: Double,
    val days: List<WeatherForecastDay>
)
