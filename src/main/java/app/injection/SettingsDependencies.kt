/*
 * Bundles the coordinate, address and place category mappers into one constructor-injected holder
 * for its consumers.
 */
package app.injection

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper

class SettingsDependencies @Inject constructor(
    val repository: CoordinateMapper,
    val tracker: AddressMapper,
    val store: PlaceCategoryMapper
)
