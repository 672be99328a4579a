/*
 * Login contract for callers: external and SAML authentication, sign-out, and a token refresh. The
 * refresh reports only completion or failure and returns no token.
 */
package com.ixsatix.travel.enterprise.repository.login

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel

interface LoginRepository {
    fun sendExternalAuthentication(type: String, userId: String, accessToken: String): Single<AuthenticationEnterpriseModel>
    fun refreshAuthenticationToken(): Completable
    fun getSamlAuthentication(requestId: String): Single<AuthenticationEnterpriseModel>
    fun signout(): Completable
}
