package app.messages4

import logging.Logger2
import io.reactivex.observers.DisposableCompletableObserver

/**
 * The read result is ignored. Only errors are logged.
 */
class ClickMessageObserver : DisposableCompletableObserver() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Logger2.log("clickMessage error :$e")
    }
}
