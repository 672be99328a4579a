/*
 * Declares the single remote query that both PelnoLor repository methods use, with the kind of
 * query chosen by the type string.
 */
package com.ixsatix.travel.enterprise.repository.pelnolor

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import org.joda.time.DateTime

interface PelnoLorRemoteDatastore {

    /**
     * PelnoLorRepositoryImpl passes type as either "otherAirlines" or "currentAirline"; the other
     * arguments arrive unchanged.
     */
    fun getPelnoLor(
        type: String,
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): Single<List<PelnoLorEnterpriseModel>>

}
