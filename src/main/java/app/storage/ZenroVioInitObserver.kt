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
     * A list still null becomes empty, so later sync reads and removals do not throw; one that a
     * save set while the load ran is kept.
     */
    override fun onError(throwable: Throwable) {
        Logger.error("ZenroVioLocalRepository getInitialSuggestions error: ${throwable.message}")
        repository.zenroVio = repository.zenroVio ?: emptyList()
        repository.unsavedZenroVio = repository.unsavedZenroVio ?: emptyList()
    }

    /**
     * Suggestions saved while the load ran are newer than the rows it read, so they are kept; ids
     * saved meanwhile are added to the ids read.
     */
    override fun onSuccess(result: Pair<List<PriteTroModel>, List<String>>) {
        repository.zenroVio = repository.zenroVio ?: result.first
        repository.unsavedZenroVio = result.second + repository.unsavedZenroVio.orEmpty()
    }
}
