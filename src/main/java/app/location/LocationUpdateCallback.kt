/*
 * Pushes the newest fix from each batch of fused location results into an RxJava observable
 * emitter as a coordinate, ignoring batches once the subscriber is gone.
 */
package app.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import logging.Logger
import io.reactivex.ObservableEmitter

class LocationUpdateCallback(private val emitter: ObservableEmitter<CoordinateEnterpriseModel>) :
	LocationCallback() {

	override fun onLocationResult(locationResult: LocationResult) {
		val locations = locationResult.locations
		// The last entry is the most recent fix; an empty batch gives null, so nothing is emitted.
		val location = if (locations.size == 0) null else locations[locations.size - 1]
		if (emitter.isDisposed || location == null) {
			Logger.d("Got location but emitter already disposed")
		} else {
			emitter.onNext(CoordinateEnterpriseModel(location.latitude, location.longitude))
		}
	}
}
