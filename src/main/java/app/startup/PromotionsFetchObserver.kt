/*
 * Logs the result of the destinations overview promotion fetch started at startup; an error logs
 * only its message.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class PromotionsFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - Promotions data fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching Promotions data: " + e.message)
    }
}
