/*
 * Exposes an injected CoordinateMapper through its single read-only property, config.
 */
package transport.mapping

import javax.inject.Inject
import mobileui.mapper.CoordinateMapper

class ConfigHolder @Inject constructor(val config: CoordinateMapper)
