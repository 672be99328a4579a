/*
 * Converts a weather response into a forecast model holding its coordinate and one day entry per
 * returned day. map guards the whole conversion: any exception, such as a missing coordinate, a
 * missing day temperature or an unparseable date raised inside toDayModel, is logged and makes the
 * result null rather than propagating. toDayModel splits each date into day, month and year,
 * truncates temperatures to whole numbers and folds the response's many condition names onto the
 * smaller forecast type set.
 */
package app.weather

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.WeatherForecastDayModel
import com.ixsatix.travel.enterprise.model.WeatherForecastDayModel.WeatherForecastType.*
import com.ixsatix.travel.enterprise.model.WeatherForecastEnterpriseModel
import weather.WeatherResponse
import javax.inject.Inject
import mapping2.Mapper
import org.joda.time.format.DateTimeFormat
import logging.Logger

class WeatherForecastMapper @Inject constructor()
    : Mapper<WeatherResponse, WeatherForecastEnterpriseModel?> {

    /**
     * Only text of the form four-digit year, month and day separated by hyphens parses; the
     * formatter is immutable and reused for every day.
     */
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    override fun map(remoteModel: WeatherResponse): WeatherForecastEnterpriseModel? {
        try {
            val lat = requireNotNull(remoteModel.latitude).toDouble()
            val lon = requireNotNull(remoteModel.longitude).toDouble()
            // A missing days list gives an empty forecast list, but one bad day fails the whole
            // mapping.
            val forecasts = remoteModel.days?.map { toDayModel(it) }.orEmpty()
            return WeatherForecastEnterpriseModel(CoordinateEnterpriseModel(lat, lon), forecasts)
        } catch (e: Exception) {
            Logger.error(e)
            return null
        }
    }

    /**
     * Public and unguarded, so a caller other than map receives the exceptions directly.
     */
    fun toDayModel(day: WeatherResponse.DayRemoteModel) : WeatherForecastDayModel {
        // Temperatures go through Double and are truncated toward zero by toInt, so 21.7 becomes
        // 21 and -3.6 becomes -3.
        val high = requireNotNull(day.highTemperature).toDouble()
        val low = requireNotNull(day.lowTemperature).toDouble()

        // parseDateTime throws for text that does not match the pattern, which map turns into a
        // null result.
        val date = dateFormatter.parseDateTime(day.date)
        return WeatherForecastDayModel(
            date.dayOfMonth,
            date.monthOfYear,
            date.year,
            when (day.condition) {
                "Clear" -> Clear
                "Cloudy" -> Cloudy
                "Drizzle" -> Drizzle
                "Dust" -> Dust
                "Hot" -> Clear
                "Rain" -> Rain
                "Breezy" -> Cloudy
                "Blizzard" -> IcePellets
                "BlowingSnow" -> Snow
                "Flurries" -> Snow
                "Fog" -> Mist
                "FreezingDrizzle" -> IcePellets
                "FreezingRain" -> IcePellets
                "Frigid" -> Snow
                "Hail" -> Hail
                "Haze" -> Mist
                "HeavyRain" -> Rain
                "HeavySnow" -> Snow
                "Hurricane" -> Sandstorm
                "IsolatedThunderstorms" -> Thunderstorm
                "MixedRainAndSleet" -> Rain
                "MixedRainAndSnow" -> Rain
                "MixedRainfall" -> Rain
                "MixedSnowAndSleet" -> Snow
                "MostlyCloudy" -> Cloudy
                "MostlyClear" -> PartlyClouded
                "PartlyCloudy" -> PartlyClouded
                "Sleet" -> Snow
                "Smoke" -> Mist
                "Showers" -> Rain
                "Wind" -> Sand
                "Snow" -> Snow
                "ScatteredShowers" -> Rain
                "SnowShowers" -> Snow
                "ScatteredSnowShowers" -> Snow
                "ScatteredThunderstorms" -> Thunderstorm
                "Thunderstorm" -> Thunderstorm
                "SevereThunderstorm" -> Thunderstorm
                "Tornado" -> Sandstorm
                "Weather" -> Unknown
                "TropicalStorm" -> Sandstorm
                else -> Unknown
            },
            high.toInt(),
            day.secondaryHighTemperature?.toInt(),
            low.toInt(),
            day.secondaryLowTemperature?.toInt(),
            day.description
        )
    }
}
