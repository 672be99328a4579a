package synetor

import io.reactivex.observers.DisposableCompletableObserver as c

/**
 * The refresh runs whether the sync completes or fails, so onFinished is reached either way.
 */
class ReloadMembershipsObserver(private val presenter: SyneTorPresenter, private val onFinished: () -> Unit) : c() {
    override fun onComplete() {
        presenter.fetchUseCase.execute(RefreshMembershipsObserver(presenter, onFinished), null)
    }

    override fun onError(e: Throwable) {
        presenter.fetchUseCase.execute(RefreshMembershipsObserver(presenter, onFinished), null)
    }
}
