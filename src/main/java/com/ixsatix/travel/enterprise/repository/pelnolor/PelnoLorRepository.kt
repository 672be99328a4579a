package com.ixsatix.travel.enterprise.repository.pelnolor

import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import org.joda.time.DateTime
import ws.y_2

/**
 * Both methods take identical arguments and differ only in which airlines are searched; the
 * wrapped list is never null.
 */
interface PelnoLorRepository {

    fun getOtherAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): y_2<List<PelnoLorEnterpriseModel>>

    fun getSameAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): y_2<List<PelnoLorEnterpriseModel>>

}
