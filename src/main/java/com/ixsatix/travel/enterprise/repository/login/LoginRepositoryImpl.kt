/*
 * Implements login by routing external authentication, SAML lookup and sign-out to the remote
 * datastore, while the token refresh goes to the local user repository. Each method returns the
 * delegate's stream unchanged, so nothing runs until a caller subscribes and no call is ordered
 * against another. Sign-out here touches only the remote store.
 */
package com.ixsatix.travel.enterprise.repository.login

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val loginRemoteDatastore: LoginRemoteDatastore,
    private val userLocalRepository: UserLocalRepository
) : LoginRepository {

    override fun sendExternalAuthentication(type: String, userId: String, accessToken: String): Single<AuthenticationEnterpriseModel> {
        return loginRemoteDatastore.sendExternalAuthentication(type, userId, accessToken)
    }

    override fun refreshAuthenticationToken(): Completable {
        return userLocalRepository.refreshAuthenticationToken()
    }

    override fun getSamlAuthentication(requestId: String): Single<AuthenticationEnterpriseModel> {
        return loginRemoteDatastore.getSamlAuthentication(requestId)
    }

    override fun signout(): Completable {
        return loginRemoteDatastore.signout()
    }
}
