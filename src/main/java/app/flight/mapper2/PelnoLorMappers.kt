/*
 * Holds three member-injected mappers so that one injected object gives access to all of them.
 * Each lateinit field must be injected before it is read.
 */
package app.flight.mapper2

import javax.inject.Inject
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.DefaultMapper
import mobileui.mapper.ListMapper

class PelnoLorMappers @Inject constructor(){
    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var airportMapper: ListMapper
    @Inject lateinit var airlineMapper: DefaultMapper
}
