/*
 * Loads every localized country list from the app assets once, when the object is built, and then
 * serves lookups by language code. The init block reads each JSON file named in
 * countryFilesByLanguage, parses it with Gson into a CountryFileDto, converts it through
 * countryMapper and stores the result in countriesByLanguage. After that, getCountriesForLanguage
 * only reads that map.
 */
package app.countries

import android.content.Context
import app.assets.readText
import app.countrydata.CountryFileDto
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.storage.mapper.StorageMapper
import com.google.gson.GsonBuilder
import javax.inject.Inject

internal class AssetCountryListProvider @Inject constructor(
    val context: Context,
    val countryMapper: StorageMapper<CountryFileDto, List<CountryModel>>
) : CountryListProvider {

    val countryFilesByLanguage = mapOf(
        "en" to "countries.json",
        "zh" to "countries-zh.json",
        "de" to "countries-de.json",
        "it" to "countries-it.json",
        "pt" to "countries-pt.json",
        "fr" to "countries-fr.json",
        "nl" to "countries-nl.json",
        "ja" to "countries-ja.json",
        "es" to "countries-es.json"
    )

    val countriesByLanguage = LinkedHashMap<String, List<CountryModel>>()

    init {
        val gson = GsonBuilder().create()
        for ((lang, countryFile) in countryFilesByLanguage) {
            val jsonData = context.assets.readText(countryFile)
            val countryFileDto = gson.fromJson(jsonData, CountryFileDto::class.java)
            // orEmpty turns a null mapping result into an empty list, and that list is still
            // stored, so a lookup for this language returns it empty rather than falling back to
            // English.
            val countryModels = countryMapper.toEnterpriseModel(countryFileDto).orEmpty()
            countriesByLanguage[lang] = countryModels
        }
    }

    // Unknown languages fall back to English
    override fun getCountriesForLanguage(language: String): List<CountryModel> =
        countriesByLanguage[language]
            ?: countriesByLanguage["en"]
            ?: emptyList()
}
