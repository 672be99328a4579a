package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine dispatchers and root contexts shared by the app. The root contexts are fresh
 * supervisor jobs, so a failing child does not cancel its siblings; callers add their dispatcher
 * after them (`rootContext() + dispatcher`).
 */
object DispatcherProvider {

    @JvmField
    val Default: CoroutineDispatcher = Dispatchers.Default

    /** The IO dispatcher as a context element, for `io() + context`. */
    @JvmStatic
    fun io(): CoroutineContext = Dispatchers.IO

    /** A new root context: a supervisor job with no parent. */
    @JvmStatic
    fun rootContext(): CoroutineContext = SupervisorJob()

    /** Same as [rootContext]. */
    @JvmStatic
    fun getDispatcher(): CoroutineContext = rootContext()

    /** Same as [rootContext]. */
    @JvmStatic
    fun getInstance(): CoroutineContext = rootContext()

    /**
     * Checks a location request priority: one of 100 (high accuracy), 102 (balanced power),
     * 104 (low power) or 105 (passive).
     */
    @JvmStatic
    fun checkPriority(priority: Int) {
        require(priority == 100 || priority == 102 || priority == 104 || priority == 105) {
            "priority $priority must be a Priority.PRIORITY_* constant"
        }
    }
}
