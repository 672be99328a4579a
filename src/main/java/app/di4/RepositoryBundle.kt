/*
 * Groups the injected address, coordinate and amenities mappers into one holder object.
 */
package app.di4

import app.mapper2.AddressMapper
import app.mapper2.AmenitiesMapper
import app.mapper2.CoordinateMapper
import javax.inject.Inject

class RepositoryBundle @Inject constructor(
    val rateProvider: AddressMapper,
    val networkHelper: CoordinateMapper,
    val currencyPreferences: AmenitiesMapper
)
