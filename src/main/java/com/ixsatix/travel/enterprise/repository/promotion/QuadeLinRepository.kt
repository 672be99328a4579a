package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional
import ws.b
import ws.y_2

interface QuadeLinRepository {

    fun getLatestWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, locationType: QuadeLinEnterpriseModel.Type): y_2<List<QuadeLinEnterpriseModel>>

    fun getLatest(locationId: String): y_2<QuadeLinEnterpriseModel>

    fun getAllLatest(locationId: String): y_2<List<QuadeLinEnterpriseModel>>

    /**
     * A missing entry can come back as an empty Optional here. getLatest returns the model itself,
     * with no empty case in its type.
     */
    fun getLastKnown(locationId: String): y_2<Optional<QuadeLinEnterpriseModel>>

    fun save(promotion: QuadeLinEnterpriseModel): b

    fun save(promotions: List<QuadeLinEnterpriseModel>): b

    fun clear(): b
}
