/*
 * Serves countries in the current language. On every call it asks LanguageCodeProvider for the
 * code, lowercases it and reads the matching list from CountryListProvider. Nothing is cached
 * here, so a change of language shows up on the next call.
 */
package app.countries

import android.content.Context
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.repository.country.CountryLocalDatastore
import javax.inject.Inject

internal class LocalCountryDatastore @Inject constructor(
      context: Context,
    val languageCodeProvider: LanguageCodeProvider,
    val countryListProvider: CountryListProvider
) : CountryLocalDatastore {

    override fun getAll(): List<CountryModel> {
        val languageCode = languageCodeProvider.getLanguageCode().lowercase()
        return countryListProvider.getCountriesForLanguage(languageCode)
    }

    override fun getByCode(code: String): CountryModel? {
        val languageCode = languageCodeProvider.getLanguageCode().lowercase()
        // The match on iso2Code is exact and case-sensitive, and the result is null when no
        // country matches.
        return countryListProvider.getCountriesForLanguage(languageCode).find { it.iso2Code == code }
    }
}
