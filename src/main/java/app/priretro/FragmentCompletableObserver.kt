/*
 * Passes the outcome of a Completable to the presenter's view: success when it completes, failure
 * on any error.
 */
package app.priretro

import io.reactivex.observers.DisposableCompletableObserver

class FragmentCompletableObserver(private val presenter: PrireTroPresenter) : DisposableCompletableObserver() {

  override fun onComplete() {
    presenter.view.showSuccess()
  }

  override fun onError(e: Throwable) {
    presenter.view.showFailure()
  }
}
