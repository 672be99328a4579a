package android.dispatchers

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines onto a [Handler]'s thread; delays are posted to the handler and removed
 * again when the waiting coroutine is cancelled. (Same shape as kotlinx-coroutines-android's
 * HandlerContext, which is internal to that library.)
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class HandlerContext(
    val handler: Handler,
    private val name: String? = null,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcherBase() {

    override val immediate: HandlerContext by lazy {
        if (invokeImmediately) this else HandlerContext(handler, name, true)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = ResumeDispatchRunnable(continuation, this)
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation(RemoveCallbackHandler(this, block))
    }

    override fun toString(): String = name ?: handler.toString()
}
