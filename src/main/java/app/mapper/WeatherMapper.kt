/*
 * Turns a weather forecast application model into its presentation model, with one Day per input
 * day in the same order. Each day's year, month and day become a Joda LocalDate, and the condition
 * is matched by its name string onto WeatherCondition. The Celsius and Fahrenheit maxima and the
 * icon URL are copied as they are, with no conversion between the two scales.
 */
package app.mapper

import app.flight.model.WeatherForecastPresentationModel
import app.flight.model.WeatherForecastPresentationModel.WeatherCondition
import app.weather2.WeatherForecastApplicationModel
import javax.inject.Inject
import org.joda.time.LocalDate

class WeatherMapper @Inject constructor() {
    companion object {
        fun map(applicationModel: WeatherForecastApplicationModel): WeatherForecastPresentationModel {
            // Joda's LocalDate takes a 1-based month, and an impossible date such as month 13
            // throws. Any condition name outside the listed spellings, including a change of case,
            // throws NoWhenBranchMatchedException. Either exception escapes days.map, so one bad
            // day fails the whole forecast.
            return WeatherForecastPresentationModel(
                days = applicationModel.days.map { day ->
                    WeatherForecastPresentationModel.Day(
                        date = LocalDate(day.year, day.month, day.day),
                        condition = when (day.condition.name) {
                            "Cloudy" -> WeatherCondition.Cloudy
                            "Hail" -> WeatherCondition.Hail
                            "PartlyClouded" -> WeatherCondition.PartlyClouded
                            "Mist" -> WeatherCondition.Mist
                            "Drizzle" -> WeatherCondition.Drizzle
                            "Clear" -> WeatherCondition.Clear
                            "Thunderstorm" -> WeatherCondition.Thunderstorm
                            "Rain" -> WeatherCondition.Rain
                            "IcePellets" -> WeatherCondition.IcePellets
                            "Snow" -> WeatherCondition.Snow
                            "Dust" -> WeatherCondition.Dust
                            "Sandstorm" -> WeatherCondition.Sandstorm
                            "Sand" -> WeatherCondition.Sand
                            "Unknown" -> WeatherCondition.Unknown
                            else -> throw NoWhenBranchMatchedException()
                        },
                        maxTemperatureCelsius = day.maxTemperatureInCelsius,
                        maxTemperatureFahrenheit = day.maxTemperatureInFahrenheit,
                        iconUrl = day.iconUrl,
                    )
                }
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun map(applicationModel: WeatherForecastApplicationModel): WeatherForecastPresentationModel = Companion.map(applicationModel)
}
