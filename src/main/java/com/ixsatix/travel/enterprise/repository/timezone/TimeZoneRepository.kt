/*
 * Declares the repository contract for looking up a coordinate's time zone at a given time,
 * emitted once.
 */
package com.ixsatix.travel.enterprise.repository.timezone

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

import org.joda.time.DateTimeZone


interface TimeZoneRepository {

    fun getBy(coordinate: CoordinateEnterpriseModel, time: Long): Single<DateTimeZone>
}
