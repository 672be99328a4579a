package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional
import ws.b
import ws.y_2

interface QuadeLinLocalDataStore {

    /**
     * The Optional result lets a missing location come back as empty, while getAll returns a plain
     * list.
     */
    fun getBy(locationId: String): y_2<Optional<QuadeLinEnterpriseModel>>

    fun getAll(): y_2<List<QuadeLinEnterpriseModel>>

    fun save(location: QuadeLinEnterpriseModel): b

    fun save(locations: List<QuadeLinEnterpriseModel>): b

    fun clear(): b
}
