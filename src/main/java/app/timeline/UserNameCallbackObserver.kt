/*
 * Turns a Single of the user into a plain callback that receives the display name on success and
 * null on failure.
 */
package app.timeline

import io.reactivex.observers.DisposableSingleObserver
import app.models.UserApplicationModel

class UserNameCallbackObserver(private val callback: (String?) -> Unit) : DisposableSingleObserver<UserApplicationModel>() {

    override fun onError(throwable: Throwable) {
        callUserNameCallbackObserverOnError(callback)
    }

    override fun onSuccess(user: UserApplicationModel) {
        callUserNameCallbackObserverOnSuccess(callback, user as UserApplicationModel)
    }

    private fun callUserNameCallbackObserverOnError(callback: (String?) -> Unit) {
        // The throwable is discarded; the callback sees only null.
        return callback.invoke(null)
    }

    private fun callUserNameCallbackObserverOnSuccess(callback: (String?) -> Unit, user: UserApplicationModel) {
        return callback.invoke(user.displayName)
    }
}
