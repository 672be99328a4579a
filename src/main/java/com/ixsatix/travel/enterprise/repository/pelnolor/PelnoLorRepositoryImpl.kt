/*
 * Implements PelnoLorRepository by turning each method into one getPelnoLor call on the remote
 * data store. The two calls differ only in their leading type string. All other arguments pass
 * through in the same order, and the returned Single is handed back untouched, so errors and empty
 * lists reach callers unchanged.
 */
package com.ixsatix.travel.enterprise.repository.pelnolor

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * The remoteDataStore property is a public val, so code outside the class can also reach it.
 */
class PelnoLorRepositoryImpl @Inject constructor(
    val remoteDataStore: PelnoLorRemoteDatastore
) : PelnoLorRepository {

    override fun getOtherAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): Single<List<PelnoLorEnterpriseModel>> {
        // The four String parameters sit next to each other, and the two DateTimes do too, so
        // swapping any pair would still compile; keep this order aligned with getPelnoLor.
        return remoteDataStore.getPelnoLor(
            "otherAirlines",
            airlineCode,
            flightNumber,
            departureAirportCode,
            arrivalAirportCode,
            departureDateTime,
            arrivalDateTime,
            range
        )
    }

    override fun getSameAirlines(
        airlineCode: String,
        flightNumber: String,
        departureAirportCode: String,
        arrivalAirportCode: String,
        departureDateTime: DateTime,
        arrivalDateTime: DateTime,
        range: Int
    ): Single<List<PelnoLorEnterpriseModel>> {
        // This is the same call as in getOtherAirlines, except that the type is "currentAirline".
        return remoteDataStore.getPelnoLor(
            "currentAirline",
            airlineCode,
            flightNumber,
            departureAirportCode,
            arrivalAirportCode,
            departureDateTime,
            arrivalDateTime,
            range
        )
    }
}
