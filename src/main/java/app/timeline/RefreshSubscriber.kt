/*
 * Re-emits the presenter's timeline when the refresh completes; errors are silently ignored.
 */
package app.timeline

import observers.CompletableObserver

class RefreshSubscriber(val presenter: TimelinePresenter) : CompletableObserver() {
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        presenter.emitTimelineItems()
    }
}
