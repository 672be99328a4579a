/*
 * Holds one forecast day as separate day, month and year numbers, with a condition category,
 * Celsius and Fahrenheit highs, and optional lows and icon link.
 */
package com.ixsatix.travel.enterprise.model

data class WeatherForecastDayModel(
    val dayOfMonth: Int,
    val monthOfYear: Int,
    val year: Int,
    val type: WeatherForecastType,
    val maxTemperatureInCelsius: Int,
    val minTemperatureInCelsius: Int?,
    val maxTemperatureInFahrenheit: Int,
    val minTemperatureInFahrenheit: Int?,
    val iconUrl: String?
) {
    /**
     * These constants are mixed case, so valueOf needs the exact spelling, such as
     * "PartlyClouded".
     */
    enum class WeatherForecastType {
        Cloudy,
        Hail,
        PartlyClouded,
        Mist,
        Drizzle,
        Clear,
        Thunderstorm,
        Rain,
        IcePellets,
        Snow,
        Dust,
        Sandstorm,
        Sand,
        Unknown
    }
}
