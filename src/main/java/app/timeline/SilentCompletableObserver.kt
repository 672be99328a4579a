/*
 * Subscribes without reacting: both completion and errors are ignored.
 */
package app.timeline

import io.reactivex.observers.DisposableCompletableObserver
class SilentCompletableObserver : DisposableCompletableObserver() {
    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
