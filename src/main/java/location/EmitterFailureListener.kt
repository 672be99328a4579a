package location

import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import com.google.android.gms.tasks.OnFailureListener

/**
 * The emitter is held as Any and cast when a failure arrives. A value of another type throws
 * ClassCastException at that point.
 */
class EmitterFailureListener(private val emitter: Any) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        val source = emitter as SingleEmitter<*>
        val singleEmitter = source
        if (!singleEmitter.isDisposed()) {
            // The incoming exception is replaced by a fixed "No location" error.
            val error = Throwable("No location")
            // errors that can no longer be delivered go to the global handler
            if (!singleEmitter.tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        }
    }
}
