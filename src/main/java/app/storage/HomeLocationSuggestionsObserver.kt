/*
 * Observes one Single load of home location suggestions and writes the outcome into the
 * repository's shared homeLocationSuggestions field.
 */
package app.storage

import io.reactivex.SingleObserver
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import io.reactivex.disposables.Disposable
import logging.Logger

class HomeLocationSuggestionsObserver(val repository: HomeLocationSuggestionsLocalRepositoryImpl) :
    SingleObserver<List<HomeLocationSuggestionModel>> {
    override fun onSubscribe(d: Disposable) {
        // Clearing at subscription means an error leaves the field empty, not holding an earlier
        // list.
        repository.homeLocationSuggestions = emptyList()
    }

    override fun onError(e: Throwable) {
        Logger.error("HomeLocationSuggestionsLocalRepository getInitialHomeLocationSuggestions error: ${e.message}")
    }

    override fun onSuccess(suggestions: List<HomeLocationSuggestionModel>) {
        repository.homeLocationSuggestions = suggestions
    }
}
