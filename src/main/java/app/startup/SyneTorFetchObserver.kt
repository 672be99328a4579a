/*
 * Logs completion or failure of the SyneTor fetch run at startup; nothing else reacts to the
 * result.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class SyneTorFetchObserver : BaseCompletableObserver() {

    override fun onComplete() {
        Logger.log("AppStart - FetchSyneTor completed")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error when executing FetchSyneTor: " + e.message)
    }
}
