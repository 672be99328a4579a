/*
 * Declares the remote source of flight legs for a flight number on a Joda LocalDate day.
 */
package com.ixsatix.travel.enterprise.repository.flights

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import org.joda.time.LocalDate

interface FlightsRemoteDataStore {
    fun getLegs(flightNumber: String, day: LocalDate): Single<List<FlightEnterpriseModel>>
}
