package com.ixsatix.travel.storage.mapper

import app.countrydata.CountryFileDto
import com.ixsatix.travel.enterprise.model.CountryModel
import mapping.CountryMapper
import javax.inject.Inject

/**
 * Reads the countries of one bundled country file; entries without an ISO 2 code or a name are
 * skipped.
 */
class CountryMapperImpl @Inject constructor() : CountryMapper {

    override fun toEnterpriseModel(storageModel: CountryFileDto): List<CountryModel>? =
        storageModel.countries?.mapNotNull { country ->
            val iso2Code = country.iso2Code ?: return@mapNotNull null
            val name = country.name ?: return@mapNotNull null
            CountryModel(iso2Code = iso2Code, iso3Code = country.iso3Code, name = name)
        }

    override fun toStorageModel(enterpriseModel: List<CountryModel>): CountryFileDto =
        CountryFileDto(enterpriseModel.map { CountryFileDto.Country(it.iso2Code, it.iso3Code, it.name) })
}
