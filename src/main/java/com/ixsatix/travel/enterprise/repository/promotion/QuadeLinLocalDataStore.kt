/*
 * Local storage contract for QuadeLin entries keyed by locationId: an Optional lookup, a full
 * listing, single or bulk save, and clear. QuadeLinRepositoryImpl sends its last-known reads and
 * all writes here.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional

interface QuadeLinLocalDataStore {

    fun getBy(locationId: String): Single<Optional<QuadeLinEnterpriseModel>>

    fun getAll(): Single<List<QuadeLinEnterpriseModel>>

    fun save(location: QuadeLinEnterpriseModel): Completable

    fun save(locations: List<QuadeLinEnterpriseModel>): Completable

    fun clear(): Completable
}
