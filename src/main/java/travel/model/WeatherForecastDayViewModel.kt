/*
 * One forecast day with its maximum temperature in both Celsius and Fahrenheit.
 */
package travel.model

import org.joda.time.LocalDate

data class WeatherForecastDayViewModel(
    val date: LocalDate,
    val condition: WeatherCondition,
    val maxTemperatureCelsius: Int,
    val maxTemperatureFahrenheit: Int,
    val iconUrl: String?
)
