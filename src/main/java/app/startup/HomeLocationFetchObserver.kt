/*
 * Logs the outcome of the home location fetch started at startup, adding the exception message
 * when it fails.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class HomeLocationFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - HomeLocation data fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching HomeLocation data: " + e.message)
    }
}
