/*
 * Abstract base for main dispatchers that can also schedule delays. invokeOnTimeout only defers to
 * the Delay interface's default, and dispatch and scheduleResumeAfterDelay are left to subclasses
 * such as HandlerContext.
 */
package android.dispatchers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcherBase constructor() : MainCoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return super.invokeOnTimeout(timeMillis, block, context)
    }
}
