/*
 * Pairs remote reads of QuadeLin entries with a local copy. The remote reads work by coordinate
 * and radius in meters, by locationId, or as a list. getLastKnown reads the local copy, and save
 * and clear maintain it.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional

interface QuadeLinRepository {

    fun getLatestWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, locationType: QuadeLinEnterpriseModel.Type): Single<List<QuadeLinEnterpriseModel>>

    fun getLatest(locationId: String): Single<QuadeLinEnterpriseModel>

    fun getAllLatest(locationId: String): Single<List<QuadeLinEnterpriseModel>>

    /**
     * Unlike getLatest, the result is wrapped in Optional, so an id with nothing stored can come
     * back empty.
     */
    fun getLastKnown(locationId: String): Single<Optional<QuadeLinEnterpriseModel>>

    fun save(promotion: QuadeLinEnterpriseModel): Completable

    fun save(promotions: List<QuadeLinEnterpriseModel>): Completable

    fun clear(): Completable
}
