/*
 * Turns the use case's countries into adapter items for the search screen. It can keep only
 * allowed ISO codes, and it adds a letter header wherever the first letter changes. Constructing
 * the presenter also registers it as the view's presenter.
 */
package country

import app.country.CountryListUseCase
import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import com.ixsatix.travel.mobileui.country.CountrySearchAdapter
import javax.inject.Inject

class CountrySearchPresenter @Inject constructor(
    view: CountrySearchActivity,
    model: CountryListUseCase
) : CountrySearchPresenterContract {

    private val view: CountrySearchView = view
    private val model: CountryListUseCase = model

    init {
        view.presenter = this
    }

    override fun filterCountries(countries: List<String>?) {
        // This local shadows the field, so from here on `model` means the country list, not the
        // use case.
        var model = model.getCountries()
        // A null list keeps every country and an empty list keeps none. Codes are lowercased
        // before the lookup, so only lowercase entries in the allowed list can match.
        countries?.let { allowedCountries ->
            model = model.filter { allowedCountries.contains(it.iso2Code.lowercase()) }
        }

        with((view as CountrySearchActivity).adapter) {
            // A header item precedes every country whose first letter differs from the previous one
            val items = model.flatMapIndexed { index, country ->
                val previousItem = model.getOrNull(index - 1)
                // Only adjacent names are compared, so [Austria, Belgium, Brazil] gives A,
                // Austria, B, Belgium, Brazil. An unsorted list can repeat a letter's header.
                val header = if (previousItem != null) {
                    if (previousItem.name[0] != country.name[0]) {
                        CountrySearchAdapter.Item.Header(country.name[0])
                    } else {
                        null
                    }
                } else {
                    CountrySearchAdapter.Item.Header(country.name[0])
                }

                listOfNotNull(header, CountrySearchAdapter.Item.Country(country))
            }
            this.items = items
            this.filteredItems = items
            notifyDataSetChanged()
        }
    }

    override fun start() {
    }

    override fun stop() {
    }
}
