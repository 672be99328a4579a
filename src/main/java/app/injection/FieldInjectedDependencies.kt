/*
 * Groups three mappers filled by field injection. The properties are lateinit, so reading one
 * before injection runs throws.
 */
package app.injection

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import hotel.amenities.AmenitiesMapper

class FieldInjectedDependencies @Inject constructor() {
    @Inject lateinit var repository: CoordinateMapper
    @Inject lateinit var tracker: AddressMapper
    @Inject lateinit var settings: AmenitiesMapper
}
