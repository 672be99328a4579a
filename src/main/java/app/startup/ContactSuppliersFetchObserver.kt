/*
 * Completable observer for the startup contact suppliers fetch; it only logs completion, or the
 * error's message on failure.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class ContactSuppliersFetchObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - Contact Suppliers data fetched")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching Contact Suppliers data: " + e.message)
    }
}
