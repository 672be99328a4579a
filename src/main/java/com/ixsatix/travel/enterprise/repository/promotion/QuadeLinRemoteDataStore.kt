package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

interface QuadeLinRemoteDataStore {

    fun getAll(templateId: String): Single<List<QuadeLinEnterpriseModel>>

    /**
     * The meters argument stays a Double, unlike the radius that the place repository truncates
     * before passing it to the Cylafen and Alrevia stores.
     */
    fun getWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, type: QuadeLinEnterpriseModel.Type): Single<List<QuadeLinEnterpriseModel>>

    fun get(locationId: String): Single<QuadeLinEnterpriseModel>

}
