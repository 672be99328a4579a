package com.ixsatix.travel.enterprise.repository.suggestions

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import ws.y_2

interface SuggestionRemoteDatastore {

    /**
     * Fetches the full list; nothing is stored locally until SuggestionsRepository.save is called.
     */
    fun get(): y_2<List<PriteTroEnterpriseModel>>

}
