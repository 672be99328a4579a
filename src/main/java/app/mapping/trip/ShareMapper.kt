/*
 * Injectable class whose only member is a constructor-injected CoordinateMapper.
 */
package app.mapping.trip

import app.mapper.CoordinateMapper
import javax.inject.Inject

class ShareMapper @Inject constructor(val shareMapper: CoordinateMapper)
