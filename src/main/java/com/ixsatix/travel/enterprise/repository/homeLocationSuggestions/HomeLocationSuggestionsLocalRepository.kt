package com.ixsatix.travel.enterprise.repository.homeLocationSuggestions

import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import ws.b
import ws.y_2

interface HomeLocationSuggestionsLocalRepository {
    fun getHomeLocationSuggestions(): y_2<List<HomeLocationSuggestionModel>>
    /**
     * Returns the list directly rather than wrapped in y_2, for callers that cannot wait
     * asynchronously.
     */
    fun getHomeLocationSuggestionsSync(): List<HomeLocationSuggestionModel>
    fun saveHomeLocationSuggestions(suggestions: List<HomeLocationSuggestionModel>): b
    fun clear(): b
}
