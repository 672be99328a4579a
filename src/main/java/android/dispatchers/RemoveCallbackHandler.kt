/*
 * Removes the posted ResumeDispatchRunnable from the HandlerContext's Handler and ignores the
 * cause it is invoked with.
 */
package android.dispatchers

class RemoveCallbackHandler constructor(
    private val handlerContext: HandlerContext,
    private val callback: ResumeDispatchRunnable
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        handlerContext.handler.removeCallbacks(callback)
    }
}
