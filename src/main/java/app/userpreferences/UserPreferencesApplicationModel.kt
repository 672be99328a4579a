/*
 * A data class holding a user's preferences: currency, temperature and distance units, an optional
 * office country, and read-only lists of cuisines, dietary preferences and calendar accounts. As a
 * data class it gets value equality and copy, so single fields can be changed by copying.
 */
package app.userpreferences

import app.model.CountryApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import java.util.Currency

data class UserPreferencesApplicationModel(
    val currency: Currency,
    val temperatureUnit: TemperatureUnit,
    val distanceUnit: DistanceUnit,
    val officeCountry: CountryApplicationModel?,
    val cuisines: List<Cuisine>,
    val dietaryPreferences: List<DietaryPreference>,
    val calendarAccounts: List<CalendarAccount>
)
