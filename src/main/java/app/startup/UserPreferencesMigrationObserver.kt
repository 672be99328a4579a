/*
 * Logs whether the locale-based user preferences migration run at startup completed or failed,
 * with the error message.
 */
package app.startup

import logging.Logger
import observers.BaseCompletableObserver

class UserPreferencesMigrationObserver() : BaseCompletableObserver() {
    override fun onComplete() {
        Logger.log("AppStart - UserPreferences data migration completed")
    }

    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error migrating UserPreferences data: " + e.message)
    }
}
