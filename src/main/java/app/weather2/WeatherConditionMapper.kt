/*
 * Translates each enterprise forecast type into the WeatherCondition of the same name. It is
 * written as a member extension function, so callers must bring the mapper into scope, as
 * with(mapper) does in GetWeatherUseCase.
 */
package app.weather2

import com.ixsatix.travel.enterprise.model.WeatherForecastDayModel
import javax.inject.Inject

/**
 * Holds no state, so any injected instance maps identically.
 */
class WeatherConditionMapper @Inject constructor() {

    // Maps the enterprise forecast type onto the application weather condition.
    @Suppress("NOTHING_TO_INLINE")
    inline fun WeatherForecastDayModel.WeatherForecastType.toWeatherCondition(): WeatherCondition =
        when (this) {
            // The when is used as an expression and has no else branch. A forecast type added
            // without a mapping here therefore fails to compile.
            WeatherForecastDayModel.WeatherForecastType.Cloudy -> WeatherCondition.Cloudy
            WeatherForecastDayModel.WeatherForecastType.Hail -> WeatherCondition.Hail
            WeatherForecastDayModel.WeatherForecastType.PartlyClouded -> WeatherCondition.PartlyClouded
            WeatherForecastDayModel.WeatherForecastType.Mist -> WeatherCondition.Mist
            WeatherForecastDayModel.WeatherForecastType.Drizzle -> WeatherCondition.Drizzle
            WeatherForecastDayModel.WeatherForecastType.Clear -> WeatherCondition.Clear
            WeatherForecastDayModel.WeatherForecastType.Thunderstorm -> WeatherCondition.Thunderstorm
            WeatherForecastDayModel.WeatherForecastType.Rain -> WeatherCondition.Rain
            WeatherForecastDayModel.WeatherForecastType.IcePellets -> WeatherCondition.IcePellets
            WeatherForecastDayModel.WeatherForecastType.Snow -> WeatherCondition.Snow
            WeatherForecastDayModel.WeatherForecastType.Dust -> WeatherCondition.Dust
            WeatherForecastDayModel.WeatherForecastType.Sandstorm -> WeatherCondition.Sandstorm
            WeatherForecastDayModel.WeatherForecastType.Sand -> WeatherCondition.Sand
            // Unknown stays its own condition rather than falling back to another value.
            WeatherForecastDayModel.WeatherForecastType.Unknown -> WeatherCondition.Unknown
        }
}
