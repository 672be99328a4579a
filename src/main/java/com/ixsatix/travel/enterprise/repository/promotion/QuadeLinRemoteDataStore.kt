package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import ws.y_2

interface QuadeLinRemoteDataStore {

    fun getAll(templateId: String): y_2<List<QuadeLinEnterpriseModel>>

    /**
     * The meters argument stays a Double, unlike the radius that the place repository truncates
     * before passing it to the Cylafen and Alrevia stores.
     */
    fun getWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, type: QuadeLinEnterpriseModel.Type): y_2<List<QuadeLinEnterpriseModel>>

    fun get(locationId: String): y_2<QuadeLinEnterpriseModel>

}
