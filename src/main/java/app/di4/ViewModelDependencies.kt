/*
 * Bundles a ServiceBundle with the address and amenities mappers, all supplied through constructor
 * injection.
 */
package app.di4

import app.mapper2.AddressMapper
import app.mapper2.AmenitiesMapper
import javax.inject.Inject

class ViewModelDependencies @Inject constructor(
    val collaborators: ServiceBundle,
    val currencyRateProvider: AddressMapper,
    val currencyPreferences: AmenitiesMapper
)
