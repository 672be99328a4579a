/*
 * Holds the country list that the search presenter groups and filters.
 */
package app.searchcountry2

import app.model.CountryApplicationModel

data class SearchCountryPresentationModel(
    val countries: List<CountryApplicationModel>
)
