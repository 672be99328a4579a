package com.ixsatix.travel.enterprise.repository.fenvovio

import ws.y_2

interface FenvoVioRemoteDatastore {
    /**
     * Returns a single URL covering all of the given item ids.
     */
    fun getShareUrl(itemIds: List<String>): y_2<String>
}
