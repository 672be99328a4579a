package com.ixsatix.travel.enterprise.repository.login

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * Routes every login call to the remote datastore except the token refresh.
 */
class LoginRepositoryImpl @Inject constructor(
    private val loginRemoteDatastore: LoginRemoteDatastore,
    private val userLocalRepository: UserLocalRepository
) : LoginRepository {

    override fun sendExternalAuthentication(type: String, userId: String, accessToken: String): y_2<AuthenticationEnterpriseModel> {
        return loginRemoteDatastore.sendExternalAuthentication(type, userId, accessToken)
    }

    /**
     * Delegates to UserLocalRepository rather than the login datastore, so changing the refresh
     * source means changing that repository.
     */
    override fun refreshAuthenticationToken(): b {
        return userLocalRepository.refreshAuthenticationToken()
    }

    override fun getSamlAuthentication(requestId: String): y_2<AuthenticationEnterpriseModel> {
        return loginRemoteDatastore.getSamlAuthentication(requestId)
    }

    /**
     * Only the remote sign-out runs; nothing in this class clears local user state.
     */
    override fun signout(): b {
        return loginRemoteDatastore.signout()
    }
}
