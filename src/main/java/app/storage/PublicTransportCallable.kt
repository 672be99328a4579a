/*
 * Runs one of two unrelated jobs chosen by type, casting its three untyped fields to what that job
 * needs. Type 0 reads the cached public transport options for a from/to coordinate pair, decrypts
 * the stored JSON and parses it into a list returned already in a Single. Any other type checks
 * the request's pin on the session if one is set. It then encodes the public key as a point and
 * passes it, with the key's parameters, to the session's key operation, returning that result
 * directly.
 */
package app.storage

import bs.Request2
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.storage.mapper.PublicTransportListType
import cs.EcParameters
import cs.Response2
import ds.SigningRequest
import io.reactivex.Single
import java.nio.ByteBuffer
import java.security.interfaces.ECPublicKey
import java.util.concurrent.Callable

class PublicTransportCallable(
    val caller: Any,
    val first: Any,
    val second: Any,
    val type: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (type) {
            0 -> {
                val cacheLocalDataStore = caller as PublicTransportLocalDataStoreImpl
                val fromCoordinate = first as CoordinateEnterpriseModel
                val toCoordinate = second as CoordinateEnterpriseModel
                val stored = cacheLocalDataStore.database.publicTransportDao().getPublicTransport(
                    fromCoordinate.latitude, fromCoordinate.longitude,
                    toCoordinate.latitude, toCoordinate.longitude
                )
                // A missing row gives an empty list, not an error.
                val result: List<PublicTransportEnterpriseModel> =
                    if (stored != null) {
                        val mapper = cacheLocalDataStore.mapper
                        val decrypted = mapper.cryptoManager.decrypt(stored.json)
                        val storedDecrypted: List<PublicTransportEnterpriseModel> =
                            mapper.gson.fromJson(
                                decrypted,
                                PublicTransportListType().getType()
                            )
                        storedDecrypted
                    } else {
                        listOf()
                    }
                return Single.just(result)
            }
            else -> {
                val request = caller as SigningRequest
                val sessionResult = first as Request2
                val key = second as ECPublicKey
                // The value is cast to Response2, so any other value fails with ClassCastException
                // before the pin check.
                val session = sessionResult.getValue() as Response2
                val pin = request.pin
                // With no pin set, the key operation runs without any verifyPin call.
                if (pin != null) {
                    session.verifyPin(pin)
                }
                val keyParameters = EcParameters.fromKey(key)
                // Uncompressed EC point: 0x04 marker followed by fixed-length X and Y coordinates
                val byteLength = keyParameters.params.bitLength / 8
                val encodedPoint = ByteBuffer.allocate(byteLength * 2 + 1).put(4.toByte())
                    .put(Response2.toFixedLength(byteLength, key.w.affineX))
                    .put(Response2.toFixedLength(byteLength, key.w.affineY))
                    .array()
                return session.performKeyOperation(request.slot, keyParameters, encodedPoint, true)
            }
        }
    }
}
