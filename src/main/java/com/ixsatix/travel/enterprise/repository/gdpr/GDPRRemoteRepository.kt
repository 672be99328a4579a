package com.ixsatix.travel.enterprise.repository.gdpr

import ws.b

interface GDPRRemoteRepository {
    /**
     * No arguments, so the caller does not choose whose data is deleted.
     */
    fun deleteGDPRData(): b
    fun getGDPRData(): b
}
