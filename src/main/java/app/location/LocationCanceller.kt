package app.location

import io.reactivex.functions.Cancellable as f
import java.util.concurrent.Executor
import nm.a_2
import ul.c
import app.auth5.h_2

class LocationCanceller(
    private val locationDatastore: LocationDatastore,
    locationListener: LocationUpdateCallback
) : f {

    private val locationListener: a_2 = locationListener

    // Unregisters the location listener from the location client.
    override fun cancel() {
        // The executor passed below runs each task directly on the thread that submits it.
        val client: c = locationDatastore.locationClient
        // The key comes from a_2's class, not the runtime listener's, so every listener gets the
        // same key.
        val listenerType = a_2::class.java.simpleName
        wl.g_2.g(listenerType, "Listener type must not be empty")
        client.b(h_2.a_2(locationListener, listenerType), 2418).e(Executor { it.run() }, jm.g_2.d)
    }
}
