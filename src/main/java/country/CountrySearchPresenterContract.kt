/*
 * Country search presenter contract: BasePresenter plus filtering by an optional list of country
 * codes.
 */
package country

import host.BasePresenter

interface CountrySearchPresenterContract : BasePresenter {
    fun filterCountries(countries: List<String>?)
}
