package com.ixsatix.travel.enterprise.repository.country

import com.ixsatix.travel.enterprise.model.CountryModel
import javax.inject.Inject

class CountryRepositoryImpl @Inject constructor(private val countryLocalDatastore: CountryLocalDatastore) : CountryRepository {

    override fun getAll(): List<CountryModel> {
        return countryLocalDatastore.getAll()
    }

    /**
     * The local datastore decides what happens for an unknown code; it returns null.
     */
    override fun getByCode(code: String): CountryModel? {
        return countryLocalDatastore.getByCode(code)
    }
}
