/*
 * Declares token refresh and revocation for the AppAuth flow, where both calls are keyed by a
 * token string.
 */
package com.ixsatix.travel.enterprise.repository.authentication.external.appAuth

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

/**
 * @namespace com.ixsatix.travel.enterprise.repository.authentication.external.appAuth
 */
interface GoogleAppAuthRepository {
    /**
     * Emits an AuthorizationResult; revokeToken emits only completion or error.
     */
    fun performRefreshToken(refreshToken:String) : Single<AuthorizationResult>
    fun revokeToken(token: String): Completable
}
