/*
 * Holds a daily forecast for display; each day carries its condition, its maximum temperature in
 * both Celsius and Fahrenheit and an optional icon URL.
 */
package app.flight.model

import org.joda.time.LocalDate

data class WeatherForecastPresentationModel(val days: List<Day>) {

    data class Day(
        val date: LocalDate,
        val condition: WeatherCondition,
        val maxTemperatureCelsius: Int,
        val maxTemperatureFahrenheit: Int,
        val iconUrl: String?
    )

    enum class WeatherCondition {
        Cloudy, Hail, PartlyClouded, Mist, Drizzle,
        Clear, Thunderstorm, Rain, IcePellets, Snow,
        Dust, Sandstorm, Sand, Unknown
    }
}
