/*
 * Declares token refresh and revocation for the MSAL flow. Unlike the AppAuth contract, both calls
 * here are keyed by an email address.
 */
package com.ixsatix.travel.enterprise.repository.authentication.external.msal

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

/**
 * @namespace com.ixsatix.travel.enterprise.repository.authentication.external.msal
 */
interface MSALAuthRepository {
    /**
     * Emits an AuthorizationResult for the account tied to the given email.
     */
    fun performRefreshToken(email : String): Single<AuthorizationResult>
    fun revokeToken(email: String): Completable
}
