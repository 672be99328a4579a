/*
 * Declares a lookup of the legs of a flight number on a given calendar day, returned as a list.
 */
package com.ixsatix.travel.enterprise.repository.flights

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import org.joda.time.LocalDate

interface FlightRepository {
    fun getLegs(flightNumber: String, day: LocalDate): Single<List<FlightEnterpriseModel>>
}
