/*
 * Weather conditions of the application layer, one per enterprise forecast type, including
 * Unknown.
 */
package app.weather2

enum class WeatherCondition {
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
