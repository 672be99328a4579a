package com.ixsatix.travel.enterprise.repository.flights

import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import org.joda.time.LocalDate
import ws.y_2

interface FlightsRemoteDataStore {
    /**
     * day is a joda LocalDate, so it carries no time or zone.
     */
    fun getLegs(flightNumber: String, day: LocalDate): y_2<List<FlightEnterpriseModel>>
}
