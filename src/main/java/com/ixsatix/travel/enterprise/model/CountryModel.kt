/*
 * Holds a country name with its iso2 code and an optional iso3 code that defaults to null.
 */
package com.ixsatix.travel.enterprise.model

data class CountryModel(
    val iso2Code: String,
    val iso3Code: String? = null,
    val name: String
)
