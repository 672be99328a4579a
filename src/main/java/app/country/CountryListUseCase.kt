/*
 * Loads every country from the repository, maps each to an application model and returns them
 * sorted by name, with no Rx or threading of its own.
 */
package app.country

import app.mapper2.CountryMapper
import app.model.CountryApplicationModel
import com.ixsatix.travel.enterprise.repository.country.CountryRepository
import javax.inject.Inject

class CountryListUseCase @Inject constructor(
        private val countryRepository: CountryRepository,
        private val countryMapper: CountryMapper) {
    /**
     * sortedWith is stable, so countries with equal names keep their repository order.
     */
    fun getCountries() = countryRepository.getAll()
            .map { countryMapper.toAppModel(it) }
            .sortedWith(CountryNameComparator<CountryApplicationModel>())
}
