/*
 * Whether the completable finishes or fails, this reloads the timeline with false and then loads
 * gap suggestions; a failure is also logged.
 */
package app.timeline

import logging.Logger
import observers.CompletableObserver

class LoadingCompleteSubscriber(val presenter: TimelinePresenter) : CompletableObserver() {
    override fun onError(e: Throwable) {
        presenter.loadTimeline(false)
        presenter.loadGapSuggestions()
        Logger.logThrowable(e)
    }

    override fun onComplete() {
        presenter.loadTimeline(false)
        presenter.loadGapSuggestions()
    }
}
