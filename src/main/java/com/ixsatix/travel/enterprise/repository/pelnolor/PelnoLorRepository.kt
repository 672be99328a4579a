/*
 * Declares two flight lookups that take identical parameters, one for other airlines and one for
 * the same airline. Each returns a list of PelnoLorEnterpriseModel as a Single.
 */
package com.ixsatix.travel.enterprise.repository.pelnolor

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import org.joda.time.DateTime

interface PelnoLorRepository {

    fun getOtherAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): Single<List<PelnoLorEnterpriseModel>>

    /**
     * Takes the same inputs as getOtherAirlines; in the implementation, only the type string sent
     * to the data store differs.
     */
    fun getSameAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): Single<List<PelnoLorEnterpriseModel>>

}
