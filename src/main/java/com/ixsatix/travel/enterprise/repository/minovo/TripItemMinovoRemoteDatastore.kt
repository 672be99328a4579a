package com.ixsatix.travel.enterprise.repository.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import io.reactivex.Single

/** The traveller's actionables (minovo) from the backend. */
interface TripItemMinovoRemoteDatastore {
    fun getAll(): Single<List<ActionableEnterpriseModel>>
}
