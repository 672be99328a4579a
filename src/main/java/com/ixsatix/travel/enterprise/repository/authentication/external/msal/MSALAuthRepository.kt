package com.ixsatix.travel.enterprise.repository.authentication.external.msal

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import ws.b
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.authentication.external.msal
 */
interface MSALAuthRepository {
    /**
     * Both refresh and revoke are keyed by the account email, not by a token.
     */
    fun performRefreshToken(email : String): y_2<AuthorizationResult>
    fun revokeToken(email: String): b
}
