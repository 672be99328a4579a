package com.ixsatix.travel.enterprise.repository.homeLocationSuggestions

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel

interface HomeLocationSuggestionsLocalRepository {
    fun getHomeLocationSuggestions(): Single<List<HomeLocationSuggestionModel>>
    /**
     * Returns the list directly rather than wrapped in Single, for callers that cannot wait
     * asynchronously.
     */
    fun getHomeLocationSuggestionsSync(): List<HomeLocationSuggestionModel>
    fun saveHomeLocationSuggestions(suggestions: List<HomeLocationSuggestionModel>): Completable
    fun clear(): Completable
}
