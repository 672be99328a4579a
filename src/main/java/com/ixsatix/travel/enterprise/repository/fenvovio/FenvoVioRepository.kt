/*
 * Repository contract that returns one URL string for a list of item ids.
 */
package com.ixsatix.travel.enterprise.repository.fenvovio

import io.reactivex.Single


interface FenvoVioRepository {
    fun getUrl(itemIds: List<String>): Single<String>
}
