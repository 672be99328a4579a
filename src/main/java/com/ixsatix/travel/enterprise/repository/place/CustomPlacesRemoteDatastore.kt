/*
 * Remote contract for custom places: the filter call lists CustomCategory values, and each of
 * these can then be queried for its places bounded by a from and a to coordinate.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel


interface CustomPlacesRemoteDatastore {

    fun getFilters(): Single<List<PlaceEnterpriseCategory.CustomCategory>>

    fun getBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel
    ): Single<List<PlaceEnterpriseModel>>
}
