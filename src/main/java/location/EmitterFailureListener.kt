package location

import rx.Emitter
import rx.plugins.RxJavaPlugins
import rx.single.EmitterHolder
import com.google.android.gms.tasks.OnFailureListener

/**
 * The emitter is held as Any and cast when a failure arrives. A value of another type throws
 * ClassCastException at that point.
 */
class EmitterFailureListener(private val emitter: Any) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        val source = emitter as Emitter<*>
        val singleEmitter = source as EmitterHolder.BooleanEmitter<*>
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
