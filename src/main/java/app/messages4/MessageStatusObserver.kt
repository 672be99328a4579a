/*
 * Passes a successful AccessDecision to the callback; errors are only logged and the callback is
 * not invoked.
 */
package app.messages4

import logging.Logger
import app.messages.AccessDecision
import io.reactivex.observers.DisposableSingleObserver

class MessageStatusObserver(private val onResult: (AccessDecision) -> Unit) :
    DisposableSingleObserver<AccessDecision>() {

    override fun onError(e: Throwable) {
        Logger.log("onError: $e")
    }

    override fun onSuccess(t: AccessDecision) {
        onResult.invoke(t)
    }
}
