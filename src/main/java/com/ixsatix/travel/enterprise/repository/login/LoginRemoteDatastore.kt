package com.ixsatix.travel.enterprise.repository.login

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenWrapperEnterpriseModel
import ws.b
import ws.y_2

/**
 * Remote login calls; getToken and postToken are not exposed through LoginRepository.
 */
interface LoginRemoteDatastore {
    fun sendExternalAuthentication(type: String, userId: String, accessToken: String): y_2<AuthenticationEnterpriseModel>
    fun getToken(): y_2<TokenWrapperEnterpriseModel>
    fun postToken(tokens: List<TokenEnterpriseModel>): b
    fun getSamlAuthentication(requestId: String): y_2<AuthenticationEnterpriseModel>
    fun signout(): b
}
