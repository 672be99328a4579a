/*
 * Observer for the startup promotions and locations fetch; completion and failure are only logged,
 * with the error message.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class PromotionsAndLocationsFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - Promotions and Locations data fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching Promotions and Locations data: " + e.message)
    }
}
