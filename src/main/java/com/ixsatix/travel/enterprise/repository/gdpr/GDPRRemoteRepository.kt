/*
 * Declares remote GDPR delete and get calls; both complete without returning data.
 */
package com.ixsatix.travel.enterprise.repository.gdpr

import io.reactivex.Completable


interface GDPRRemoteRepository {
    fun deleteGDPRData(): Completable
    fun getGDPRData(): Completable
}
