/*
 * Completion observer that ignores success and only logs failures with a clickMessage prefix.
 */
package app.messages4

import logging.Logger
import io.reactivex.observers.DisposableCompletableObserver

class ClickMessageObserver : DisposableCompletableObserver() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Logger.log("clickMessage error :$e")
    }
}
