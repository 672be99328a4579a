/*
 * Completable observer that ignores completion and passes any error to Logger.e.
 */
package app.timeline

import logging.Logger
import io.reactivex.observers.DisposableCompletableObserver
class LoggingCompletableObserver : DisposableCompletableObserver() {
    override fun onComplete() {}

    override fun onError(throwable: Throwable) {
        Logger.e(throwable)
    }
}
