package com.ixsatix.travel.enterprise.repository.flights

import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import org.joda.time.LocalDate
import ws.y_2

interface FlightRepository {
    /**
     * Returns a list because one flight number can have several legs on a day.
     */
    fun getLegs(flightNumber: String, day: LocalDate): y_2<List<FlightEnterpriseModel>>
}
