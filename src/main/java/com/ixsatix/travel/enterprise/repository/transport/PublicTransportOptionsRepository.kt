/*
 * Declares the public transport repository contract, split into stored ("last known") reads, fresh
 * ("latest") reads and saves. Route options are keyed by origin and destination coordinates and
 * also carry names and a currency code. Transport preferences exist per region and globally.
 * getLatest returns an Observable, so it can emit more than one list; every other read returns a
 * Single, and preference reads wrap the result in Optional so a missing preference can be
 * expressed.
 */
package com.ixsatix.travel.enterprise.repository.transport

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType

import java.util.Optional


interface PublicTransportOptionsRepository {

    /**
     * Reads stored options for a route; filters may be null.
     */
    fun getLastKnown(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        filters: TransportOptionFiltersEnterpriseModel?
    ): Single<List<PublicTransportEnterpriseModel>>

    fun getLastKnownGlobalPreferences(): Single<Optional<TransportRegionPreferenceEnterpriseModel>>

    /**
     * Reads the stored preference for one region, identified by its string.
     */
    fun getLastKnownPreferences(region: String): Single<Optional<TransportRegionPreferenceEnterpriseModel>>

    /**
     * vehicleTypes may be null. Each emission is a list of options, and several lists may arrive
     * for one call.
     */
    fun getLatest(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        vehicleTypes: List<VehicleEnterpriseType>?
    ): Observable<List<PublicTransportEnterpriseModel>>

    /**
     * Fetches fresh preferences; the coordinate may be null.
     */
    fun getLatestPreferences(coordinate: CoordinateEnterpriseModel?): Single<Optional<TransportRegionPreferenceEnterpriseModel>>

    fun save(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        transportOptions: List<PublicTransportEnterpriseModel>
    ): Completable

    /**
     * Global preferences are saved as a bare filter list, while regional ones are saved as a full
     * region preference model.
     */
    fun saveTransportGlobalPreference(transportPreferences: List<TransportOptionFilterEnterpriseModel>): Completable

    fun saveTransportPreference(preference: TransportRegionPreferenceEnterpriseModel): Completable
}
