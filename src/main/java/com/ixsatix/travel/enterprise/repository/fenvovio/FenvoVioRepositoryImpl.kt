/*
 * Passes the item ids straight to FenvoVioRemoteDatastore.getShareUrl and returns its Single
 * unchanged, with no caching in this class.
 */
package com.ixsatix.travel.enterprise.repository.fenvovio

import io.reactivex.Single
import javax.inject.Inject

class FenvoVioRepositoryImpl @Inject constructor(
    private val datastore: FenvoVioRemoteDatastore
) : FenvoVioRepository {

    override fun getUrl(ids: List<String>): Single<String> = datastore.getShareUrl(ids)
}
