package app.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.google.android.gms.location.LocationResult
import nm.a_2
import io.reactivex.SingleEmitter as z_2

class SingleLocationCallback(private val emitter: z_2<CoordinateEnterpriseModel>) : a_2() {

	override fun a(locationResult: LocationResult) {
		// Only the first location counts. An empty result is reported through c as an error
		// instead of a value, and only while emitter.a() is false.
		with(locationResult.d.firstOrNull()) {
			if (this == null) {
				if (!emitter.a()) {
					emitter.c(Throwable("No location"))
				}
			} else {
				if (!emitter.a()) {
					emitter.b(CoordinateEnterpriseModel(latitude, longitude))
				}
			}
		}
	}
}
