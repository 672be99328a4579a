/*
 * Implements the flight repository by passing getLegs straight to the remote data store, with no
 * caching or filtering. The store is a public val, so callers can also reach it directly.
 */
package com.ixsatix.travel.enterprise.repository.flights

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import javax.inject.Inject
import org.joda.time.LocalDate

class FlightRepositoryImpl @Inject constructor(val remoteDataStore: FlightsRemoteDataStore) :
    FlightRepository {

    override fun getLegs(flightNumber: String, day: LocalDate): Single<List<FlightEnterpriseModel>> {
        return remoteDataStore.getLegs(flightNumber, day)
    }

}
