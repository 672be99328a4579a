/*
 * Supplies device coordinates as RxJava streams backed by one fused location provider client built
 * from the injected context. getLastLocation checks the coarse-location permission up front, then
 * wraps the client's cached last location, and LastLocationCallback falls back to a fresh update
 * request when nothing is cached. observeLocationChange hands this datastore to
 * LocationUpdatesSubscriber and resubscribes after errors that RetryOnLocationError allows. Both
 * streams emit CoordinateEnterpriseModel values holding only latitude and longitude.
 */
package app.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import androidx.core.content.ContextCompat
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore
import com.google.android.gms.location.LocationRequest
import javax.inject.Inject
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LocationDatastore @Inject constructor(
    private val context: Context
) : LocationRemoteDatastore {

    /**
     * Public so the nested callbacks and LocationCanceller reach the same client instance this
     * datastore created.
     */
    val locationClient = LocationServices.getFusedLocationProviderClient(context)

    override fun getLastLocation(): Single<CoordinateEnterpriseModel> {
        // Nothing runs until subscription; a failure of the last-location task is forwarded only
        // while the emitter is not yet disposed.
        val locationCallback = Single.create<CoordinateEnterpriseModel> { emitter ->
            val onLastLocation = LastLocationCallback(this, emitter)
            locationClient.lastLocation.addOnSuccessListener { location -> onLastLocation(location) }
                .addOnFailureListener { e -> if (!emitter.isDisposed) emitter.onError(e) }
        }
        // The permission is read when getLastLocation is called, not when the Single is
        // subscribed, so a later grant does not change an already returned Single.
        return if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
            == PackageManager.PERMISSION_GRANTED) locationCallback else Single.error(IllegalArgumentException(
            "Don't have permission to access location"))
    }

    override fun observeLocationChange(): Observable<CoordinateEnterpriseModel> {
        return Observable.create(LocationUpdatesSubscriber(this))
            .retry(RetryOnLocationError.instance::invoke)
    }

    private class LastLocationCallback(
        private val instance: LocationDatastore,
        private val emitter: SingleEmitter<CoordinateEnterpriseModel>
    ) : (Location?) -> Unit {

        /**
         * A null last location triggers a fresh request, which SingleLocationCallback answers on
         * the main looper. Otherwise the cached fix is emitted, but only while emitter.isDisposed is
         * false.
         */
        override fun invoke(location: Location?) {
            // A null location means the client has no cached fix to return.
            if (location == null) {
                val locationRequest = LocationRequest()
                // Fresh updates arrive every 2000 ms, at most 10 of them, and
                // SingleLocationCallback turns the first result into success or error.
                locationRequest.numUpdates = 10
                locationRequest.interval = 2000L
                val callback = SingleLocationCallback(emitter)
                val locationClient = instance.locationClient
                // Read call on the client (method key 2416) before requesting fresh updates
                // (inlined TaskApiCall with method key 2416: the client's location availability read)
                // This call must precede the update request below.
                locationClient.locationAvailability

                // Passing the main looper makes the callback, and so the emitter calls, run on the
                // main thread.
                locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            } else {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(CoordinateEnterpriseModel(location.latitude, location.longitude))
                }
            }
        }
    }

    private class RetryOnLocationError private constructor() : (Int, Throwable) -> Boolean {
        /**
         * RxJava passes the retry count starting at 1: after the first error 1 < 2 resubscribes,
         * after the second 2 < 2 is false and the error goes downstream, so there is at most one
         * retry.
         */
        override fun invoke(counter: Int, err: Throwable): Boolean {
            return counter < 2
                && err !is GooglePlayServicesNotAvailableException
                && err !is SecurityException
        }

        companion object {
            /**
             * Stateless, so one shared instance behind the private constructor serves every
             * subscription.
             */
            val instance: RetryOnLocationError = RetryOnLocationError()
        }
    }
}
