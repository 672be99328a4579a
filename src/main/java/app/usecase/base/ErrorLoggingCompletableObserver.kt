package app.usecase.base

import io.reactivex.observers.DisposableCompletableObserver
import logging.Logger

class ErrorLoggingCompletableObserver : DisposableCompletableObserver() {
    /**
     * The error is logged and is not rethrown; completion does nothing.
     */
    override fun onError(e: Throwable) {
        Logger.error(e)
    }
    override fun onComplete() {
        // NOOP
    }
}
