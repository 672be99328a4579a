/*
 * Declares suspending email sign-in calls: fetching accepted login domains, requesting a
 * verification code, and sending that code back. Each call returns its outcome as a Result.
 */
package com.ixsatix.travel.enterprise.repository.authentication

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.LoginAcceptedDomainsModel

interface AuthenticationRemoteRepository {
    suspend fun getLoginAcceptedDomains(): Result<LoginAcceptedDomainsModel>
    suspend fun requestEmailVerificationCode(email: String): Result<Unit>
    /**
     * A successful Result may still hold a null model.
     */
    suspend fun sendEmailVerificationCode(
        email: String,
        code: String
    ): Result<AuthenticationEnterpriseModel?>
}
