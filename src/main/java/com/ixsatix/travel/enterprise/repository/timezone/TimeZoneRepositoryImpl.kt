/*
 * Implements the time zone repository by passing each lookup straight to the injected remote data
 * store, with no caching or transformation.
 */
package com.ixsatix.travel.enterprise.repository.timezone

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

import javax.inject.Inject

import org.joda.time.DateTimeZone


class TimeZoneRepositoryImpl @Inject constructor(
    private val remoteDataStore: TimeZoneRemoteDataStore
) : TimeZoneRepository {

    override fun getBy(coordinate: CoordinateEnterpriseModel, time: Long): Single<DateTimeZone> {
        // Values and errors from the remote store reach the caller unchanged.
        return remoteDataStore.getBy(coordinate, time)
    }
}
