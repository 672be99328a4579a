package app.valbetec

import io.reactivex.Completable

/**
 * [getCompletableResult] on its default dispatcher (IO): the name the callers use for the call
 * that leaves the context out.
 */
suspend fun getCompletableResultInDefaultContext(block: suspend () -> Completable): Result<Unit> =
    getCompletableResult(block = block)
