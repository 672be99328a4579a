/*
 * Logs whether creating the default PlaceCategory list at startup completed, or the error message
 * when it failed.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class PlaceCategoryCreateObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - PlaceCategory data created")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error creating PlaceCategory data: " + e.message)
    }
}
