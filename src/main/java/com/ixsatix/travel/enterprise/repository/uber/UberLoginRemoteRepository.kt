/*
 * Declares one remote call that refreshes an access token as a Completable.
 */
package com.ixsatix.travel.enterprise.repository.uber

import io.reactivex.Completable


interface UberLoginRemoteRepository {
    fun refreshAccessToken(): Completable
}
