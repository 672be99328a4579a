package com.ixsatix.travel.enterprise.repository.suggestions

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * getLatest never writes locally, so callers must pass its result to save before getLastKnown or
 * getById can return it.
 */
class SuggestionsRepositoryImpl @Inject constructor(
    val localDataStore: SuggestionLocalDatastore,
    val remoteDateStore: SuggestionRemoteDatastore
) : SuggestionsRepository {

    override fun getById(suggestionId: String): y_2<PriteTroEnterpriseModel> {
        return localDataStore.get(suggestionId)
    }

    override fun getLastKnown(): y_2<List<PriteTroEnterpriseModel>> {
        return localDataStore.getAll()
    }

    override fun getLatest(): y_2<List<PriteTroEnterpriseModel>> {
        return remoteDateStore.get()
    }

    override fun save(list: List<PriteTroEnterpriseModel>): b {
        return localDataStore.save(list)
    }

}
