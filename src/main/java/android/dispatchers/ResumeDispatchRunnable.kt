/*
 * Posted to the HandlerContext's Handler. When it runs, it resumes the continuation with Unit in
 * place through resumeUndispatched instead of dispatching it again.
 */
package android.dispatchers

import kotlinx.coroutines.CancellableContinuation

class ResumeDispatchRunnable constructor(
    private val continuation: CancellableContinuation<Unit>,
    private val handlerContext: HandlerContext
) : Runnable {
    override fun run() {
        with(continuation) { handlerContext.resumeUndispatched(Unit) }
    }
}
