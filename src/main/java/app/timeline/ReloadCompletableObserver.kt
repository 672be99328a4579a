/*
 * Calls emitTimelineItems when the reload Completable completes; onError drops the failure, so a
 * failed reload emits nothing.
 */
package app.timeline

import io.reactivex.observers.DisposableCompletableObserver
class ReloadCompletableObserver(private val owner: TimelinePresenter) : DisposableCompletableObserver() {

    override fun onComplete() {
        callTimelinePresenterEmitTimelineItems(owner)
    }

    override fun onError(e: Throwable) {}

    private fun callTimelinePresenterEmitTimelineItems(receiver: TimelinePresenter) {
        return receiver.emitTimelineItems()
    }
}
