/*
 * Stores transport option filters per region in the transport database and reads them back as
 * enterprise models through one mapper. Global preferences are the region keyed by
 * globalRegionKey, so the global getter and saver only delegate with that key. Each read and write
 * is wrapped in defer, so the DAO runs on each subscription, not when the method is called.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.TransportLocalDataStore
import com.ixsatix.travel.storage.db.transport.TransportDatabase
import com.ixsatix.travel.storage.mapper.TransportRegionPreferenceMapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

class TransportPreferencesRepositoryImpl @Inject constructor(
    val transportDatabase : TransportDatabase,
    val transportPreferenceMapper : TransportRegionPreferenceMapper
    ) : TransportLocalDataStore {

    override fun getLastKnownGlobalPreferences(): Single<Optional<TransportRegionPreferenceEnterpriseModel>> {
        return getTransportPreference(globalRegionKey)
    }

    override fun getTransportPreference(region: String): Single<Optional<TransportRegionPreferenceEnterpriseModel>> {
            return Single.defer {
                // Optional.ofNullable turns a missing row into an empty Optional; an exception
                // from the DAO inside defer reaches the subscriber as onError.
                Single.just(Optional.ofNullable(transportDatabase.transportDao().getPreferencesByRegion(region)))
            }.map {
                // A stored row that the mapper turns into null also yields an empty Optional.
                if (it.isPresent) {
                    Optional.ofNullable(
                        transportPreferenceMapper.toEnterprise(it.get())
                    )
                } else {
                    Optional.empty()
                }
            }
    }

    override fun saveTransportGlobalPreference(transportPreferences: List<TransportOptionFilterEnterpriseModel>): Completable {
        return saveTransportPreference(
            TransportRegionPreferenceEnterpriseModel(
                globalRegionKey,
                transportPreferences
            )
        )
    }

    override fun saveTransportPreference(transportPreference: TransportRegionPreferenceEnterpriseModel): Completable {
        return Completable.defer {
           // The mapping and the insert run on each subscription, on the subscribing thread; an
           // exception from either one errors the Completable.
           transportDatabase.transportDao().insertPreferences(transportPreferenceMapper.toStorage(transportPreference))
           Completable.complete()
        }
    }


    /**
     * Any caller passing "global" as a region reads and writes the same preferences as the global
     * getter and saver.
     */
    val globalRegionKey = "global"
}
