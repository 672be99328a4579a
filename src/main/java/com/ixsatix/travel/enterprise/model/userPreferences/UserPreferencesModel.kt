/*
 * Mutable data class bundling one user's settings: a nullable currency code and office country,
 * required unit choices, and lists of cuisines, diets and calendar accounts.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

import com.ixsatix.travel.enterprise.model.CountryModel

data class UserPreferencesModel(
        var currencyCode: String?,
        var temperatureUnit: TemperatureUnit,
        var distanceUnit: DistanceUnit,
        var officeCountry: CountryModel?,
        var cuisines: List<Cuisine>,
        var dietaryPreferences: List<DietaryPreference>,
        var calendarAccounts: List<CalendarAccount>
)
