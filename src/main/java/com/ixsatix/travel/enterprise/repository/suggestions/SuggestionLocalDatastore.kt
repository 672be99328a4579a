/*
 * Local store contract for PriteTroEnterpriseModel items: read or delete one by String id, read
 * all, save a list, or clear.
 */
package com.ixsatix.travel.enterprise.repository.suggestions

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

interface SuggestionLocalDatastore {

    fun clear(): Completable

    fun delete(id: String): Completable

    fun get(id: String): Single<PriteTroEnterpriseModel>

    fun getAll(): Single<List<PriteTroEnterpriseModel>>

    fun save(list: List<PriteTroEnterpriseModel>): Completable
}
