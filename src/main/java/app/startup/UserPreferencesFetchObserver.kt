/*
 * Logs the outcome of the cuisines and dietary preferences fetch started at startup, with the
 * message on error.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class UserPreferencesFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - UserPreferences data fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching UserPreferences data: " + e.message)
    }
}
