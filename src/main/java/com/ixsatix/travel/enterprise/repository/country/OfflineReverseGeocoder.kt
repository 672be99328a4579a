/*
 * Declares offline coordinate-to-country lookups, each emitting a Single of a possibly empty
 * Optional; getCountryFromList also receives a list of country strings.
 */
package com.ixsatix.travel.enterprise.repository.country

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.CountryModel
import java.util.Optional

interface OfflineReverseGeocoder {

    fun getCountry(coordinate: CoordinateEnterpriseModel): Single<Optional<CountryModel>>
    fun getCountryFromList(
        countries: List<String>,
        coordinate: CoordinateEnterpriseModel
    ): Single<Optional<CountryModel>>
}
