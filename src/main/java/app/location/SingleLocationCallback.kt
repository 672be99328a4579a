package app.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import io.reactivex.SingleEmitter

class SingleLocationCallback(private val emitter: SingleEmitter<CoordinateEnterpriseModel>) : LocationCallback() {

	override fun onLocationResult(locationResult: LocationResult) {
		// Only the first location counts. An empty result is reported through c as an error
		// instead of a value, and only while emitter.isDisposed is false.
		with(locationResult.locations.firstOrNull()) {
			if (this == null) {
				if (!emitter.isDisposed) {
					emitter.onError(Throwable("No location"))
				}
			} else {
				if (!emitter.isDisposed) {
					emitter.onSuccess(CoordinateEnterpriseModel(latitude, longitude))
				}
			}
		}
	}
}
