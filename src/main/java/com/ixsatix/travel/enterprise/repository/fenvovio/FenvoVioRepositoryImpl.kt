package com.ixsatix.travel.enterprise.repository.fenvovio

import javax.inject.Inject
import ws.y_2

class FenvoVioRepositoryImpl @Inject constructor(
    private val datastore: FenvoVioRemoteDatastore
) : FenvoVioRepository {

    /**
     * Named arguments follow the static type: callers write itemIds through the interface and ids
     * through this class.
     */
    override fun getUrl(ids: List<String>): y_2<String> = datastore.getShareUrl(ids)
}
