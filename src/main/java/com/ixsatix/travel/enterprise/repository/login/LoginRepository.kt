package com.ixsatix.travel.enterprise.repository.login

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import ws.b
import ws.y_2

interface LoginRepository {
    fun sendExternalAuthentication(type: String, userId: String, accessToken: String): y_2<AuthenticationEnterpriseModel>
    /**
     * Token refresh is served by the local user repository, not by LoginRemoteDatastore.
     */
    fun refreshAuthenticationToken(): b
    fun getSamlAuthentication(requestId: String): y_2<AuthenticationEnterpriseModel>
    fun signout(): b
}
