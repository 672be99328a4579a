package app.storage

import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import disposables.Disposable
import logging.Logger
import reactivex.SingleObserver

class HomeLocationSuggestionsObserver(private val repository: HomeLocationSuggestionsLocalRepositoryImpl) :
    SingleObserver<List<HomeLocationSuggestionModel>> {
    override fun onSubscribe(d: Disposable) {
        // The cache is emptied on subscribe, so a failed load leaves it empty instead of holding
        // stale suggestions.
        repository.cachedSuggestions = emptyList()
    }

    override fun onError(e: Throwable) {
        // Errors are only logged, and the cache stays empty.
        Logger.error("HomeLocationSuggestionsLocalRepository getInitialHomeLocationSuggestions error: ${e.message}")
    }

    override fun onSuccess(suggestions: List<HomeLocationSuggestionModel>) {
        repository.cachedSuggestions = suggestions
    }
}
