/*
 * Bundles the injected country repository and country mapper, hands both out unchanged through
 * read-only getters and holds no other state.
 */
package app.country

import app.mapper2.CountryMapper
import com.ixsatix.travel.enterprise.repository.country.CountryRepository
import javax.inject.Inject

class CountrySource @Inject constructor(
        private val countryRepository: CountryRepository,
        private val countryMapper: CountryMapper
) {
    /** The names the profile load (UserDataLoadObserver) reads them by. */
    val repository: CountryRepository get() = countryRepository
    val mapper: CountryMapper get() = countryMapper
}
