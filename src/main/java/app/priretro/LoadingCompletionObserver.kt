/*
 * Handles a completable operation: on completion it calls openTimelineDelayed on the view, and on
 * error it shows the unable-to-add alert.
 */
package app.priretro

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import io.reactivex.observers.DisposableCompletableObserver

class LoadingCompletionObserver(
    private val presenter: PrireTroPresenter
) : DisposableCompletableObserver() {
    override fun onComplete() {
        (presenter.view as PrireTroFragment).openTimelineDelayed()
    }

    override fun onError(error: Throwable) {
        (presenter.view as PrireTroFragment).showUnableToAddAlert()
    }
}
