/*
 * Fills in a missing currency code during preference migration. A model whose code is non-null and
 * non-empty passes through untouched. Otherwise a legacy value from the preferences helper is
 * moved into the model and removed from the helper. If that value is also empty, the locale's
 * currency is used when it is in the supported list, and USD is used in every other case.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import java.util.Currency

internal class DefaultCurrencyFunction(private val migration: MigrateUserPreferences,
                                       private val params: MigrateUserPreferences.Params) : (UserPreferencesModel) -> UserPreferencesModel {

    override fun invoke(preferencesModel: UserPreferencesModel): UserPreferencesModel {
        if (preferencesModel.currencyCode.isNullOrEmpty()) {
            val currencyCode = migration.preferencesHelper.userCurrencyPreference
            if (currencyCode.isEmpty()) {
                // Use the locale's currency when supported, otherwise fall back to USD
                val locale = params.locale
                val currency =
                        if (locale != null) {
                            // Currency.getInstance throws IllegalArgumentException when the
                            // locale's country is not a supported ISO 3166 code, such as a locale
                            // with no country; that case becomes null and ends in USD.
                            val defaultCurrency = try {
                                Currency.getInstance(locale)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                            val defaultCurrencyCode = defaultCurrency?.currencyCode
                            // Example: a locale that resolves to EUR, with supportedCurrencies
                            // [USD, GBP], yields USD, because only codes in the list are kept.
                            if (defaultCurrency != null && defaultCurrencyCode != null &&
                                    params.supportedCurrencies.contains(defaultCurrencyCode)) {
                                defaultCurrency
                            } else {
                                Currency.getInstance("USD")
                            }
                        } else {
                            Currency.getInstance("USD")
                        }
                return preferencesModel.copy(currencyCode = currency.currencyCode)
            } else {
                // The removal happens inside this map step, before the downstream save has run.
                migration.preferencesHelper.removeUserCurrencyPreference()
                return preferencesModel.copy(currencyCode = currencyCode)
            }
        }
        return preferencesModel
    }
}
