/*
 * Remote source that turns a list of item ids into one URL string.
 */
package com.ixsatix.travel.enterprise.repository.fenvovio

import io.reactivex.Single


interface FenvoVioRemoteDatastore {
    fun getShareUrl(itemIds: List<String>): Single<String>
}
