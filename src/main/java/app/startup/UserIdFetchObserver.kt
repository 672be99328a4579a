/*
 * Logs the user id emitted by the startup fetch and passes it to onTitleChanged on the owner's
 * injected analyticsGateway; failures are only logged.
 */
package app.startup

import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class UserIdFetchObserver(val owner: AppStartInitializer) : DisposableSingleObserver<String>() {
    override fun onError(e: Throwable) {
        Logger.log("AppStart - Error fetching UserId: " + e.message)
    }

    override fun onSuccess(userId: String) {
        Logger.log("AppStart - UserId fetched: $userId")

        // Set UserId in Analytics
        owner.analyticsGateway.onTitleChanged(userId)
    }
}
