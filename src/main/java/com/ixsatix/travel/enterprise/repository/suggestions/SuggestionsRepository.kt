/*
 * Repository contract for suggestions with two list reads, getLastKnown and getLatest, which the
 * implementation serves from the local and remote stores, plus save and lookup by id.
 */
package com.ixsatix.travel.enterprise.repository.suggestions

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

interface SuggestionsRepository {
    
    fun getById(suggestionId: String): Single<PriteTroEnterpriseModel>

    fun getLastKnown(): Single<List<PriteTroEnterpriseModel>>

    fun getLatest(): Single<List<PriteTroEnterpriseModel>>

    fun save(list: List<PriteTroEnterpriseModel>): Completable
}
