/*
 * Implements the public transport repository by sending each call to one of its injected stores.
 * Option reads and saves go to the options local store. Preference reads and saves go to a
 * separate transport local store, and fresh preferences come from the preference remote datastore.
 * getLatest is the only method that combines sources. It builds a list of Single requests, with
 * directions always included and the Uber-named source added conditionally. It then merges them
 * into one Observable that emits each source's list as that source completes.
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
import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository

import java.util.Optional

import javax.inject.Inject


/**
 * Two local stores are injected: localDataStore holds route options and transportLocalDataStore
 * holds preferences. They are not interchangeable.
 */
class PublicTransportOptionsRepositoryImpl @Inject constructor(
    private val uberPublicTransportOptionsRemoteRepository: UberPublicTransportOptionsRemoteRepository,
    private val transportPreferenceRemoteDatastore: TransportPreferenceRemoteDatastore,
    private val directionsRemoteRepository: DirectionsRemoteRepository,
    private val transportLocalDataStore: TransportLocalDataStore,
    private val localDataStore: PublicTransportOptionsLocalDatastore
) : PublicTransportOptionsRepository {

    override fun getLastKnown(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        filters: TransportOptionFiltersEnterpriseModel?
    ): Single<List<PublicTransportEnterpriseModel>> {
        // fromName, toName and currencyCode are ignored here. Only the coordinates and filters
        // reach the store.
        return localDataStore.get(fromCoordinate, toCoordinate, filters)
    }

    override fun getLastKnownGlobalPreferences(): Single<Optional<TransportRegionPreferenceEnterpriseModel>> {
        return transportLocalDataStore.getLastKnownGlobalPreferences()
    }

    override fun getLastKnownPreferences(region: String)
        : Single<Optional<TransportRegionPreferenceEnterpriseModel>> {
        return transportLocalDataStore.getTransportPreference(region)
    }

    /**
     * Each emission is one source's whole list, not a running total, so callers receive one or two
     * lists per call.
     */
    override fun getLatest(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        vehicleTypes: List<VehicleEnterpriseType>?
    ): Observable<List<PublicTransportEnterpriseModel>> {
        // Collects the remote requests to run. Each one yields a full list of options.
        val options = ArrayList<Single<List<PublicTransportEnterpriseModel>>>()

        // Directions are requested whatever vehicleTypes holds.
        options.add(directionsRemoteRepository.getTransportDirections(fromCoordinate, toCoordinate))

        val uber = vehicleTypes?.contains(VehicleEnterpriseType.UBER)
            ?: false
        if (!(uber)) {
            options.add(uberPublicTransportOptionsRemoteRepository.get(fromName, fromCoordinate,
                toName, toCoordinate, currencyCode))
        }

        // mergeDelayError subscribes to every source and forwards each list as soon as its source
        // succeeds, so order follows completion, not insertion. If one source fails, the other's
        // list is still emitted and the error is signalled only after all have finished. For
        // example, if directions fails and Uber succeeds, subscribers see one list, then onError.
        return options
            .map { it.toObservable() } // Turn the Singles into a list of observables
            .let { Observable.fromIterable(it) } // From List<Observable<List<PTEM>>> to Observable<Observable<List<PTEM>>>
            .let { Observable.mergeDelayError(it) } // From Observable<Obs<List<PTEM>>> to Observable<List<PTEM>>
    }

    override fun getLatestPreferences(coordinate: CoordinateEnterpriseModel?): Single<Optional<TransportRegionPreferenceEnterpriseModel>> {

        // The indexing operator calls the datastore's get, and a null coordinate is passed through
        // as is.
        return transportPreferenceRemoteDatastore[coordinate]
    }

    override fun save(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        transportOptions: List<PublicTransportEnterpriseModel>
    ): Completable {
        // Writes to the same local store that getLastKnown reads from.
        return localDataStore.save(fromName, fromCoordinate, toName, toCoordinate, currencyCode, transportOptions)
    }

    override fun saveTransportGlobalPreference(transportPreferences: List<TransportOptionFilterEnterpriseModel>): Completable {
        return transportLocalDataStore.saveTransportGlobalPreference(transportPreferences)
    }

    override fun saveTransportPreference(preference: TransportRegionPreferenceEnterpriseModel)
        : Completable {
        return transportLocalDataStore.saveTransportPreference(preference)
    }
}
