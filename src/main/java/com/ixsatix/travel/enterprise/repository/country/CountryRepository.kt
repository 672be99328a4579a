/*
 * All countries, plus a lookup by code that may return null.
 */
package com.ixsatix.travel.enterprise.repository.country

import com.ixsatix.travel.enterprise.model.CountryModel

interface CountryRepository {
    fun getAll(): List<CountryModel>

    fun getByCode(code: String): CountryModel?
}
