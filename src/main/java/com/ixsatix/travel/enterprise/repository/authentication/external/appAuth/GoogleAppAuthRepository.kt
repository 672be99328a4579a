package com.ixsatix.travel.enterprise.repository.authentication.external.appAuth

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import ws.b
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.authentication.external.appAuth
 */
interface GoogleAppAuthRepository {
    /**
     * Refresh is keyed by a refresh token, whereas the MSAL variant refreshes by email.
     */
    fun performRefreshToken(refreshToken:String) : y_2<AuthorizationResult>
    fun revokeToken(token: String): b
}
