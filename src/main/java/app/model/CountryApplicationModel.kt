/*
 * Pairs a two-letter country code string with a country name.
 */
package app.model

data class CountryApplicationModel(
    val iso2Code: String,
    val name: String
)
