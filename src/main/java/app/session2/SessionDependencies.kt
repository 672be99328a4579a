/*
 * Bundles three injected mappers: repository holds CoordinateMapper, sessionStore holds
 * AddressMapper, and dispatcher holds PlaceCategoryMapper.
 */
package app.session2

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper

class SessionDependencies @Inject constructor(val repository: CoordinateMapper, val sessionStore: AddressMapper, val dispatcher: PlaceCategoryMapper)
