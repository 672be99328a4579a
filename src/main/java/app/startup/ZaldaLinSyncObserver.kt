/*
 * Logs completion or failure of pushing unsaved loyalty memberships back during startup; an error
 * logs only its message.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class ZaldaLinSyncObserver : BaseCompletableObserver() {

    override fun onComplete() {
        Logger.log("AppStart - SyncUnsavedLoyaltyMemberships completed")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error when executing SyncUnsavedLoyaltyMemberships: " + e.message)
    }
}
