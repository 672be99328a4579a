/*
 * Converts the enterprise user-preferences model into the application model, filling in a default
 * currency, rebuilding the office country as an application country model, and passing the
 * remaining fields through as they are.
 */
package app.preferences2

import app.model.CountryApplicationModel
import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import java.util.Currency
import javax.inject.Inject

class UserPreferencesMapper @Inject constructor() {

    fun mapToPreferences(enterpriseModel: UserPreferencesModel): UserPreferencesApplicationModel {
        // A missing currency code falls back to "USD"; a code that Currency does not recognise
        // makes getInstance throw IllegalArgumentException, so this method fails instead of
        // returning a model.
        val currency = Currency.getInstance(enterpriseModel.currencyCode ?: "USD")
        val temperatureUnit = enterpriseModel.temperatureUnit
        val distanceUnit = enterpriseModel.distanceUnit
        // A null office country stays null; otherwise only name and iso2Code are carried over.
        val officeCountry = enterpriseModel.officeCountry?.let {
            CountryApplicationModel(
                name = it.name,
                iso2Code = it.iso2Code
            )
        }
        val cuisines = enterpriseModel.cuisines
        val dietaryPreferences = enterpriseModel.dietaryPreferences
        val calendarAccounts = enterpriseModel.calendarAccounts

        return UserPreferencesApplicationModel(
            currency = currency,
            temperatureUnit = temperatureUnit,
            distanceUnit = distanceUnit,
            officeCountry = officeCountry,
            cuisines = cuisines,
            dietaryPreferences = dietaryPreferences,
            calendarAccounts = calendarAccounts
        )
    }
}
