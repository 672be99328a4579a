package app.location

import io.reactivex.functions.Cancellable
import java.util.concurrent.Executor
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.FusedLocationProviderClient

class LocationCanceller(
    private val locationDatastore: LocationDatastore,
    locationListener: LocationUpdateCallback
) : Cancellable {

    private val locationListener: LocationCallback = locationListener

    // Unregisters the location listener from the location client.
    override fun cancel() {
        // The executor passed below runs each task directly on the thread that submits it.
        val client: FusedLocationProviderClient = locationDatastore.locationClient
        // The key comes from LocationCallback's class, not the runtime listener's, so every listener gets the
        // same key.
        val listenerType = LocationCallback::class.java.simpleName
        // (inlined removeLocationUpdates: listener key of listenerType, method key 2418)
        client.removeLocationUpdates(locationListener)
    }
}
