/*
 * Bundles three mapper instances, supplied by injection, into one object that callers can take as
 * a single dependency.
 */
package app.login.deps

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper

class LoginDependencies @Inject constructor(
    val repository: CoordinateMapper,
    val tracker: AddressMapper,
    val config: PlaceCategoryMapper,
)
