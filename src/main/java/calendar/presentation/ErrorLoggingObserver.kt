/*
 * A completion observer that ignores success and passes any reported error to Logger.error.
 */
package calendar.presentation

import logging.Logger
import observers.CompletableObserver

class ErrorLoggingObserver : CompletableObserver() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Logger.error(e)
    }
}
