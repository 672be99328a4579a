/*
 * Lists weather conditions, each holding a nullable string resource id for its accessibility
 * description text.
 */
package travel.model

import com.emburse.allianz.travel.R

enum class WeatherCondition(val stringResourceId: Int?) {
    Cloudy(R.string.Cloudy_Accessibility),
    Hail(R.string.Hail_Accessibility),
    PartlyClouded(R.string.PartlyCloudy_Accessibility),
    Mist(R.string.Fog_Accessibility),
    Drizzle(R.string.Drizzle_Accessibility),
    Clear(R.string.Clear_Accessibility),
    Thunderstorm(R.string.Thunderstorm_Accessibility),
    Rain(R.string.Rain_Accessibility),
    IcePellets(R.string.Ice_Accessibility),
    Snow(R.string.Snow_Accessibility),
    Dust(R.string.Dust_Accessibility),
    Sandstorm(R.string.SandStorm_Accessibility),
    Sand(R.string.Sand_Accessibility),
    /**
     * Unknown has no string resource, so any reader of stringResourceId must handle null here.
     */
    Unknown(null)

}
