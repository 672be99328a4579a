package weather

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET weather/3/forecast/coordinate: the forecast point and one entry per day. Every
 * field may be absent; app.weather.WeatherForecastMapper rejects a forecast without coordinates or
 * a day without high and low temperatures.
 */
data class WeatherResponse(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("days") val days: List<DayRemoteModel>?
) {
    /**
     * One day: date as yyyy-MM-dd, condition name ("Clear", "Rain", ...) and temperatures. The mapper hands on
     * highTemperature and lowTemperature as the day's highest in °C and in °F, the secondary two as its lowest in
     * °C and in °F, and description as the icon URL.
     */
    data class DayRemoteModel(
        @SerializedName("date") val date: String?,
        @SerializedName("condition") val condition: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("highTemperature") val highTemperature: Double?,
        @SerializedName("lowTemperature") val lowTemperature: Double?,
        @SerializedName("secondaryHighTemperature") val secondaryHighTemperature: Double?,
        @SerializedName("secondaryLowTemperature") val secondaryLowTemperature: Double?
    )
}
