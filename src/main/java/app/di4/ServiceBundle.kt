/*
 * Holds an injected coordinate mapper and a DefaultFactory for a single injection point.
 */
package app.di4

import app.mapper2.CoordinateMapper
import javax.inject.Inject

class ServiceBundle @Inject constructor(val networkHelper: CoordinateMapper, val defaultFactory: DefaultFactory)
