package app.location

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The location-updates branch of the merged location.ScreenListeners callback, on the location
 * library's public API: emits the last known location once, then continuous updates on the main
 * looper (high accuracy, every 5 s, after a move of at least 10 m), until the subscription is
 * disposed, which removes the updates through [LocationCanceller].
 */
class LocationUpdatesSubscriber(
    private val datastore: LocationDatastore
) : ObservableOnSubscribe<CoordinateEnterpriseModel> {

    override fun subscribe(emitter: ObservableEmitter<CoordinateEnterpriseModel>) {
        val locationCallback = LocationUpdateCallback(emitter)
        val locationClient = datastore.locationClient
        try {
            // last known location, delivered on the main thread
            val locationConsumer = EmitterLocationConsumer(emitter)
            locationClient.lastLocation
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { locationConsumer(it) })

            // LocationRequest.create() defaults, then high accuracy every 5000 ms and only after a
            // move of at least 10 meters.
            val request = LocationRequest.create()
            request.priority = Priority.PRIORITY_HIGH_ACCURACY
            request.interval = 5000L
            request.smallestDisplacement = 10.0f
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { emitter.tryOnError(it) })
        } catch (throwable: Exception) {
            // Any failure while building or sending either request ends the stream with that error.
            emitter.onError(throwable)
        }
        // Attached after the try, so it is registered even when setup failed.
        emitter.setCancellable(LocationCanceller(datastore, locationCallback))
    }
}
