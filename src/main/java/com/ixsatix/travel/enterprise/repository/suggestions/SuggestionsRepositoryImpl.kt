/*
 * Splits suggestion calls between two stores: getById, getLastKnown and save use the local store,
 * while getLatest asks the remote one. Nothing here writes remote results locally, so for
 * getLastKnown to reflect getLatest, a caller must pass the fetched list to save itself.
 */
package com.ixsatix.travel.enterprise.repository.suggestions

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import javax.inject.Inject

class SuggestionsRepositoryImpl @Inject constructor(
    val localDataStore: SuggestionLocalDatastore,
    val remoteDateStore: SuggestionRemoteDatastore
) : SuggestionsRepository {

    override fun getById(suggestionId: String): Single<PriteTroEnterpriseModel> {
        return localDataStore.get(suggestionId)
    }

    override fun getLastKnown(): Single<List<PriteTroEnterpriseModel>> {
        return localDataStore.getAll()
    }

    override fun getLatest(): Single<List<PriteTroEnterpriseModel>> {
        return remoteDateStore.get()
    }

    override fun save(list: List<PriteTroEnterpriseModel>): Completable {
        return localDataStore.save(list)
    }

}
