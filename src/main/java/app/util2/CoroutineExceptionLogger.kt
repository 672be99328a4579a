package app.util2

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Last-resort handling of an uncaught coroutine exception, as kotlinx-coroutines does it: every
 * CoroutineExceptionHandler registered through ServiceLoader, then the thread's uncaught-exception
 * handler. (The R8-merged play-services-measurement flag reader of the original is left to that
 * library.)
 */
object CoroutineExceptionLogger {

    private val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
        CoroutineExceptionHandler::class.java,
        CoroutineExceptionHandler::class.java.classLoader
    ).iterator().asSequence().toList()


    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every registered handler runs, even after an earlier one throws.
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // A handler that rethrows the same exception passes it on unchanged; any other
                // failure is wrapped and reported.
                val result = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).also { it.addSuppressed(exception) }
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), result)
            }
        }
        try {
            // Any failure here is ignored so the exception still reaches the thread handler below.
            exception.addSuppressed(RuntimeException(context.toString()))
        } catch (t: Throwable) {
            // Nothing to do.
        }
        // Reported last, after all handlers, to the current thread's uncaught-exception handler.
        Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
    }

    @JvmStatic
    fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

    @JvmStatic
    fun checkArgumentNotNull(value: Any?, name: String) {
        if (value == null) {
            throw IllegalArgumentException("$name may not be null")
        }
    }

}
