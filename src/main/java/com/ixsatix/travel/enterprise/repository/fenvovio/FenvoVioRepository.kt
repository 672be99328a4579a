package com.ixsatix.travel.enterprise.repository.fenvovio

import ws.y_2

interface FenvoVioRepository {
    /**
     * Produces one shareable URL for the given itinerary item ids.
     */
    fun getUrl(itemIds: List<String>): y_2<String>
}
