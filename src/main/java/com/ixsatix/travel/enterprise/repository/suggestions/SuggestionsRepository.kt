package com.ixsatix.travel.enterprise.repository.suggestions

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import ws.b
import ws.y_2

interface SuggestionsRepository {
    
    fun getById(suggestionId: String): y_2<PriteTroEnterpriseModel>

    /**
     * getLastKnown reads the local copy; getLatest fetches remotely and does not update it.
     */
    fun getLastKnown(): y_2<List<PriteTroEnterpriseModel>>

    fun getLatest(): y_2<List<PriteTroEnterpriseModel>>

    fun save(list: List<PriteTroEnterpriseModel>): b
}
