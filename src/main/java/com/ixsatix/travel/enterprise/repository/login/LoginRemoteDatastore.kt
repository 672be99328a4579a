/*
 * Remote side of login. It sends a provider type, user id and access token, or a SAML request id,
 * and gets an authentication model back. It also reads and posts tokens and signs out, and each
 * call is a one-shot Single or Completable.
 */
package com.ixsatix.travel.enterprise.repository.login

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenWrapperEnterpriseModel

interface LoginRemoteDatastore {
    fun sendExternalAuthentication(type: String, userId: String, accessToken: String): Single<AuthenticationEnterpriseModel>
    fun getToken(): Single<TokenWrapperEnterpriseModel>
    fun postToken(tokens: List<TokenEnterpriseModel>): Completable
    fun getSamlAuthentication(requestId: String): Single<AuthenticationEnterpriseModel>
    fun signout(): Completable
}
