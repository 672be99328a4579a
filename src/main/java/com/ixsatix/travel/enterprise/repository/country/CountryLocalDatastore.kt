package com.ixsatix.travel.enterprise.repository.country

import com.ixsatix.travel.enterprise.model.CountryModel

interface CountryLocalDatastore {
    fun getAll(): List<CountryModel>

    /**
     * Null when the code is not in the current language's list.
     */
    fun getByCode(code: String): CountryModel?
}
