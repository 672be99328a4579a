package app.storage

import logging.Logger
import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Fills the store's in-memory lists from the initial load. Until one callback runs, the store's
 * sync getters throw.
 */
class ZenroVioInitObserver(
    val repository: ZenroVioLocalStore
) : SingleObserver<Pair<List<PriteTroModel>, List<String>>> {
    override fun onSubscribe(disposable: Disposable) {}

    /**
     * Both lists become empty rather than staying null, so later sync reads and removals do not
     * throw.
     */
    override fun onError(throwable: Throwable) {
        Logger.error("ZenroVioLocalRepository getInitialSuggestions error: ${throwable.message}")
        repository.zenroVio = emptyList()
        repository.unsavedZenroVio = emptyList()
    }

    override fun onSuccess(result: Pair<List<PriteTroModel>, List<String>>) {
        repository.zenroVio = result.first
        repository.unsavedZenroVio = result.second
    }
}
