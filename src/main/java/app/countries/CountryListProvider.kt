/*
 * Contract for getting the country models for a language code.
 */
package app.countries

import com.ixsatix.travel.enterprise.model.CountryModel

internal interface CountryListProvider {
    fun getCountriesForLanguage(language: String): List<CountryModel>
}
