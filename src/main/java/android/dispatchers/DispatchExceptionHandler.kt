/*
 * A coroutine context element keyed as CoroutineExceptionHandler, so placing it in a context makes
 * it that context's uncaught-exception handler. Its handleException does nothing with the
 * exception.
 */
package android.dispatchers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DispatchExceptionHandler constructor() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {}

}
