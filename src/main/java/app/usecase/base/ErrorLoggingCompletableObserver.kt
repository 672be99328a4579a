package app.usecase.base

import io.reactivex.observers.DisposableCompletableObserver
import qv.a_2

class ErrorLoggingCompletableObserver : DisposableCompletableObserver() {
    /**
     * The error goes to a_2.c and is not rethrown; completion does nothing.
     */
    override fun onError(e: Throwable) {
        a_2.c(e)
    }
    override fun onComplete() {
        // NOOP
    }
}
