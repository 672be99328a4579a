package app.location

import android.location.Location
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import io.reactivex.ObservableEmitter

class EmitterLocationConsumer(private val emitter: ObservableEmitter<CoordinateEnterpriseModel>) :
    (Location?) -> Unit {
    /**
     * Null locations are dropped silently. A coordinate is passed on only while emitter.isDisposed is
     * false.
     */
    override fun invoke(location: Location?) {
        if (!emitter.isDisposed && location != null) {
            emitter.onNext(CoordinateEnterpriseModel(location.latitude, location.longitude))
        }
    }
}
