package app.icons

import android.content.Context
import app.extensions.getLocale

object DistanceFormatter {
    /** Formats a distance in meters as ft/mi when [imperial] is set, else as m/km. */
    fun formatDistance(
        meters: Int,
        imperial: Boolean,
    ): String =
        if (imperial) {
            // Truncated, not rounded: 1000 m gives "3280 ft". The mile threshold of 5280 ft is
            // about 1609 m, so 1610 m gives "1.0 mi".
            val feet = (meters.toFloat() * 3.28084).toInt()
            if (feet < 5280) {
                String.format("%d ft", feet)
            } else {
                val miles = ((meters / 1000.0).toFloat() / 1.609344)
                String.format("%.1f mi", miles)
            }
        } else {
            // 999 gives "999 m" and 1500 gives "1.5 km".
            if (meters < 1000) {
                String.format("%d m", meters)
            } else {
                val km = meters / 1000.0
                String.format("%.1f km", km)
            }
        }

    /** The locale decides whether to use imperial units instead of metric. */
    fun usesImperialUnits(context: Context): Boolean {
        val locale = context.getLocale()

        // United States and Myanmar use Imperial
        return locale.getISO3Country().equals("usa", ignoreCase = true) ||
            locale.getISO3Country().equals("mmr", ignoreCase = true)
    }
}
