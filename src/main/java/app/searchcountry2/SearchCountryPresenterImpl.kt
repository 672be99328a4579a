/*
 * Groups the country list held in its presentation model by initial letter for the search screen,
 * optionally narrowed by a query. The model must be assigned, as CountryFilterObserver does,
 * before filterCountries runs, or reading the lateinit property throws.
 */
package app.searchcountry2

import app.contact.GetCountryCodesUseCase
import app.country.CountryListUseCase
import app.model.CountryApplicationModel
import app.searchcountry.SearchCountryFragment
import javax.inject.Inject

class SearchCountryPresenterImpl @Inject constructor(
    view: SearchCountryFragment,
    val store: GetCountryCodesUseCase,
    val countryRepository: CountryListUseCase
) : SearchCountryPresenter {

    val view: SearchCountryPresenterProvider = view

    lateinit var presentationModel: SearchCountryPresentationModel

    // Groups the countries by the first letter of their name; a non-empty query keeps only names containing it
    fun filterCountries(query: String?) = LinkedHashMap<Char?, MutableList<CountryApplicationModel>>().apply {
        // The map keeps insertion order, so letters follow the list order: Spain, France, Sweden
        // give S=[Spain, Sweden], F=[France], and a country with an empty name goes under a null
        // key.
        if (query.isNullOrEmpty()) {
            presentationModel.countries.forEach { country ->
                val firstLetter = country.name.uppercase().firstOrNull()
                val countriesList = getOrPut(firstLetter) { mutableListOf() }
                countriesList.add(country)
            }
        } else {
            val filteredList = mutableListOf<CountryApplicationModel>()

            presentationModel.countries.forEach {
                // Matching ignores case, so the query "SW" keeps only Sweden.
                if (it.name.lowercase().contains(query.lowercase())) {
                    filteredList.add(it)
                }
            }

            filteredList.forEach { country ->
                val firstLetter = country.name.uppercase().firstOrNull()
                val countriesList = getOrPut(firstLetter) { mutableListOf() }
                countriesList.add(country)
            }
        }
    }
}
