/*
 * Caches public transport options per from/to coordinate pair as one database row, with the
 * options list stored as encrypted JSON. save serializes the list with the helper's Gson, encrypts
 * it and inserts it together with the place names, coordinates, currency code and the current time
 * in milliseconds. get reverses this for a coordinate pair. Reading waits until subscription,
 * while saving happens during the call itself.
 */
package app.storage

import app.data.StoredPublicTransport
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsLocalDatastore
import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase
import com.ixsatix.travel.storage.mapper.EncryptedJsonHelper
import com.ixsatix.travel.storage.mapper.PublicTransportListType
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import java.util.concurrent.Callable
import javax.inject.Inject

class PublicTransportLocalDataStoreImpl @Inject constructor(
    publicTransportDatabase: PublicTransportDatabase,
    mapper: EncryptedJsonHelper
) : PublicTransportOptionsLocalDatastore {

    val database = publicTransportDatabase
    val mapper = mapper

    override fun get(
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel,
        filters: TransportOptionFiltersEnterpriseModel?
    ): Single<List<PublicTransportEnterpriseModel>> =
        Single.fromCallable {
            val stored = database.publicTransportDao().getPublicTransport(
                fromCoordinate.latitude, fromCoordinate.longitude,
                toCoordinate.latitude, toCoordinate.longitude
            )
            // The cached row holds encrypted JSON, so it is decrypted before Gson parses it. No
            // cached row for this coordinate pair gives an empty list, not an error.
            if (stored != null) {
                // The explicit type argument and PublicTransportListType supply the full generic
                // list type, which Gson cannot see at runtime because of erasure.
                mapper.gson.fromJson<List<PublicTransportEnterpriseModel>>(
                    mapper.cryptoManager.decrypt(stored.json),
                    PublicTransportListType().getType()
                )
            } else {
                listOf()
            }
        }

    override fun save(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        transportOptions: List<PublicTransportEnterpriseModel>
    ): Completable {
        // Serialization and encryption run when save is called, so a Gson or crypto failure is
        // thrown to the caller rather than emitted.
        val serialized: String = mapper.gson.toJson(transportOptions)
        val encrypted: String = mapper.cryptoManager.encrypt(serialized)

        // insertPublicTransport is called while save runs, not on subscription, and whatever it
        // returns is discarded.
        database.publicTransportDao().insertPublicTransport(
            StoredPublicTransport(
                DateTime.now().millis,
                fromName,
                fromCoordinate.latitude,
                fromCoordinate.longitude,
                toName,
                toCoordinate.latitude,
                toCoordinate.longitude,
                currencyCode,
                encrypted
            )
        )
        // Completes at once for every subscriber, because the work above has already been done.
        return Completable.complete()
    }
}
