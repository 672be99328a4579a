package com.ixsatix.travel.enterprise.repository.flights

import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import javax.inject.Inject
import org.joda.time.LocalDate
import ws.y_2

class FlightRepositoryImpl @Inject constructor(val remoteDataStore: FlightsRemoteDataStore) :
    FlightRepository {

    /**
     * Delegates straight to remoteDataStore; nothing is cached or filtered here.
     */
    override fun getLegs(flightNumber: String, day: LocalDate): y_2<List<FlightEnterpriseModel>> {
        return remoteDataStore.getLegs(flightNumber, day)
    }

}
