/*
 * Holds the app's main-thread dispatcher, which is a HandlerContext around an asynchronous Handler
 * made for the main Looper. If building it throws, main is left null and the object still
 * initialises.
 */
package android.dispatchers

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object AndroidDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    const val MODE_DEFAULT = 0
    private val main: HandlerDispatcherBase? =
        try {
            HandlerContext(
                createAsyncHandler(
                    Looper.getMainLooper()
                )
            )
        } catch (t: Throwable) {
            null
        }

    @VisibleForTesting
    fun createAsyncHandler(
        looper: Looper
    ): Handler {
        // Handler.createAsync is static, so it is looked up by reflection and invoked with a null
        // receiver.
        val method = Handler::class.java
            .getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
        val result = method.invoke(null, looper) as Handler
        return result
    }


}
