/*
 * Logs whether the startup app config fetch completed or failed; on failure only the exception
 * message is logged.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class AppConfigFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - AppConfig fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching AppConfig: " + e.message)
    }
}
