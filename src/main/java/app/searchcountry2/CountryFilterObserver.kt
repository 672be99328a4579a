/*
 * Turns a received list of country codes into the countries shown on the search screen. The
 * presenter's model is set before filterCountries is called, because that method reads it, and a
 * failure shows an empty grouping.
 */
package app.searchcountry2

import app.model.CountryApplicationModel
import app.searchcountry.SearchCountryFragment
import io.reactivex.observers.DisposableSingleObserver

class CountryFilterObserver(
    private val presenter: SearchCountryPresenterImpl
) : DisposableSingleObserver<List<String>>() {

    override fun onSuccess(otherCodes: List<String>) {
        val countries = mutableListOf<CountryApplicationModel>()

        // Keep only the countries whose ISO code is in the received list
        presenter.countryRepository.getCountries().forEach {
            // Only the country side is lowercased, so a received code "es" matches country ES, but
            // "ES" never matches.
            if (otherCodes.contains(it.iso2Code.lowercase())) {
                countries.add(it)
            }
        }

        presenter.presentationModel = SearchCountryPresentationModel(countries)
        val countriesMap = presenter.filterCountries(null)
        (presenter.view as SearchCountryFragment).showCountries(countriesMap)
    }

    override fun onError(e: Throwable) {
        presenter.presentationModel = SearchCountryPresentationModel(countries = emptyList())
        val countriesMap = presenter.filterCountries(null)
        (presenter.view as SearchCountryFragment).showCountries(countriesMap)
    }
}
