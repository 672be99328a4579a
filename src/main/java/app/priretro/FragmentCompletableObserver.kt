package app.priretro

import app.observers.CompletableObserver

/**
 * Reports a completable's outcome to the presenter's view as success or failure.
 */
class FragmentCompletableObserver(private val presenter: PrireTroPresenter) : CompletableObserver() {

  override fun onComplete() {
    presenter.view.showSuccess()
  }

  override fun onError(e: Throwable) {
    presenter.view.showFailure()
  }
}
