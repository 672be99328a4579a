package app.util2

import com.google.android.gms.internal.measurement.bc_2
import dagger.MembersInjector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.h_2
import app.analytics4.x0_2
import app.analytics4.z0_2
import zu.e

object CoroutineExceptionLogger : MembersInjector<Any?>, x0_2 {

    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every handler in e.a runs, even after an earlier one throws.
        for (handler in e.a) {
            try {
                handler.handleException(context, exception)
            } catch (t: Throwable) {
                // A handler that rethrows the same exception passes it on unchanged; any other
                // failure is wrapped and reported.
                val result = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).also { cv.f.c(it, exception) }
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), result)
            }
        }
        try {
            // Any failure here is ignored so the exception still reaches the thread handler below.
            cv.f.c(exception, zu.f(context))
        } catch (t: Throwable) {
            // Nothing to do.
        }
        // Reported last, after all handlers, to the current thread's uncaught-exception handler.
        Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
    }

    @JvmStatic
    fun <T> arrayIterator(array: Array<T>): h_2<T> = h_2(array)

    @JvmStatic
    fun checkArgumentNotNull(value: Any?, name: String) {
        if (value == null) {
            throw IllegalArgumentException("$name may not be null")
        }
    }

    override fun injectMembers(instance: Any?) {}

    override fun zza(): Any? {
        // Reading the flag list keeps its class initialized before the flag is read
        z0_2.a
        return bc_2.e.zza().c()
    }
}
