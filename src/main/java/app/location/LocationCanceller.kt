package app.location

import io.reactivex.functions.Cancellable
import java.util.concurrent.Executor
import com.google.android.gms.location.LocationCallback as a_2
import com.google.android.gms.location.FusedLocationProviderClient as c

class LocationCanceller(
    private val locationDatastore: LocationDatastore,
    locationListener: LocationUpdateCallback
) : Cancellable {

    private val locationListener: a_2 = locationListener

    // Unregisters the location listener from the location client.
    override fun cancel() {
        // The executor passed below runs each task directly on the thread that submits it.
        val client: c = locationDatastore.locationClient
        // The key comes from a_2's class, not the runtime listener's, so every listener gets the
        // same key.
        val listenerType = a_2::class.java.simpleName
        // (inlined removeLocationUpdates: listener key of listenerType, method key 2418)
        client.removeLocationUpdates(locationListener)
    }
}
