/*
 * Logs whether the startup menu links update completed or failed, with the exception message on
 * failure.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class MenuLinksUpdateObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - MenuLinks updated")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error updating MenuLinks: " + e.message)
    }
}
