/*
 * Declares a remote lookup that emits, once, the time zone for a coordinate at a given time.
 */
package com.ixsatix.travel.enterprise.repository.timezone

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

import org.joda.time.DateTimeZone


interface TimeZoneRemoteDataStore {

    fun getBy(coordinate: CoordinateEnterpriseModel, time: Long): Single<DateTimeZone>
}
