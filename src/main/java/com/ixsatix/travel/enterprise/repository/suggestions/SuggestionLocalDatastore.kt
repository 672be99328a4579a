package com.ixsatix.travel.enterprise.repository.suggestions

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import ws.b
import ws.y_2

/**
 * Local copy of suggestions; SuggestionsRepositoryImpl serves getById and getLastKnown from here.
 */
interface SuggestionLocalDatastore {

    fun clear(): b

    fun delete(id: String): b

    fun get(id: String): y_2<PriteTroEnterpriseModel>

    fun getAll(): y_2<List<PriteTroEnterpriseModel>>

    fun save(list: List<PriteTroEnterpriseModel>): b
}
