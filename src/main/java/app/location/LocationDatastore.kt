package app.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.compose.foundation.text.modifiers.a_2
import androidx.core.content.ContextCompat
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore
import com.google.android.gms.location.LocationRequest
import javax.inject.Inject
import location.ScreenListeners
import app.auth5.n_2
import io.reactivex.Observable as p_2
import io.reactivex.Single as y_2
import io.reactivex.SingleEmitter as z_2

class LocationDatastore @Inject constructor(
    private val context: Context
) : LocationRemoteDatastore {

    val locationClient = jm.e(context)

    /**
     * Without coarse location permission, the client is never queried and the permission message
     * is passed to a_2.c instead.
     */
    override fun getLastLocation(): y_2<CoordinateEnterpriseModel> {
        val locationCallback = lt.a_2<CoordinateEnterpriseModel> { emitter ->
            val onLastLocation = LastLocationCallback(this, emitter)
            locationClient.lastLocation.addOnSuccessListener { location -> onLastLocation(location) }
        }
        return if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
            == PackageManager.PERMISSION_GRANTED) locationCallback else a_2.c(
            "Don't have permission to access location")
    }

    override fun observeLocationChange(): p_2<CoordinateEnterpriseModel> {
        // Failed streams are resubscribed according to RetryOnLocationError.
        return p_2.create(ScreenListeners(this))
            .retry(RetryOnLocationError.instance::invoke)
    }

    private class LastLocationCallback(
        private val instance: LocationDatastore,
        private val emitter: z_2<CoordinateEnterpriseModel>
    ) : (Location?) -> Unit {

        /**
         * A null last location triggers a fresh request, which SingleLocationCallback answers on
         * the main looper. Otherwise the cached fix is emitted, but only while emitter.a() is
         * false.
         */
        override fun invoke(location: Location?) {
            if (location == null) {
                val locationRequest = LocationRequest()
                locationRequest.q = 10
                locationRequest.y(2000L)
                val callback = SingleLocationCallback(emitter)
                val locationClient = instance.locationClient
                // Read call on the client (method key 2416) before requesting fresh updates
                val apiCall = n_2.a_2()
                apiCall.a = jm.f.d
                apiCall.d = 2416
                // This call must precede the update request below.
                locationClient.d(0, apiCall.a())

                locationClient.e(locationRequest, callback, Looper.getMainLooper())
            } else {
                if (!emitter.a()) {
                    emitter.b(CoordinateEnterpriseModel(location.latitude, location.longitude))
                }
            }
        }
    }

    private class RetryOnLocationError private constructor() : (Int, Throwable) -> Boolean {
        /**
         * Retries continue only while counter is below 2. Any tl.e or SecurityException stops
         * retrying at once.
         */
        override fun invoke(counter: Int, err: Throwable): Boolean {
            return counter < 2
                && err !is tl.e
                && err !is SecurityException
        }

        companion object {
            /**
             * One shared instance serves every subscription because the predicate holds no state.
             */
            val instance: RetryOnLocationError = RetryOnLocationError()
        }
    }
}
