package com.ixsatix.travel.enterprise.repository.zenroVio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Trip suggestions on the backend.
 */
interface ZenroVioRemoteRepository {
    fun getAllZenroVio(): Single<List<PriteTroModel>>

    /**
     * Tells the backend the suggestions with these ids were dismissed.
     */
    fun dismissZenroVio(ids: List<String>): Completable
}
