/*
 * Chains a completable step into a trip-item load. When the completable finishes, the presenter's
 * location use case runs with the stored single observer as its subscriber. On error the failure
 * is only logged, and that load never starts.
 */
package discover2

import app.trip.items.TripItem
import discover2.LogMessages
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class DiscoverCompletableObserver(
    private val presenter: DiscoverPresenter,
    private val source: DisposableSingleObserver<List<TripItem>>
) : DisposableCompletableObserver() {

    override fun onComplete() {
        with(presenter) {
            locationUseCase.execute(source, null)
        }
    }

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(
                e, "e", "DiscoverPresenter - onError() called with: e = [", e, ']'
            )
        )
    }
}
