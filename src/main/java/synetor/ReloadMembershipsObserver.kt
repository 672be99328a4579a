/*
 * Bridges the sync step to the refetch: completion and error both start fetchUseCase with a
 * RefreshMembershipsObserver, so a failed sync still refreshes.
 */
package synetor

import io.reactivex.observers.DisposableCompletableObserver

class ReloadMembershipsObserver(private val presenter: SyneTorPresenter, private val onFinished: () -> Unit) : DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.fetchUseCase.execute(RefreshMembershipsObserver(presenter, onFinished), null)
    }

    override fun onError(e: Throwable) {
        presenter.fetchUseCase.execute(RefreshMembershipsObserver(presenter, onFinished), null)
    }
}
