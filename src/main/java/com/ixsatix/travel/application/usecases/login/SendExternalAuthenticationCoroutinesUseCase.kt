/*
 * Signs the user in with an external provider as a coroutine use case, bridging Rx repository
 * calls into Result values. It sends the provider type, user id and access token, and stops at the
 * first failure. It then runs the SendAuthenticationCoroutine step and succeeds with the token.
 */
package com.ixsatix.travel.application.usecases.login

import app.login.external.SendAuthenticationCoroutine
import app.valbetec.getCompletableResult
import app.valbetec.getSingleResult
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.login.LoginRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Use case that signin the user with a external authentication provider
 */
class SendExternalAuthenticationCoroutinesUseCase @Inject
constructor(val loginRepository: LoginRepository,
            val userLocalRepository: UserLocalRepository,
            val userRemoteRepository: UserRemoteRepository) :
        AbstractCoroutineUseCase<SendExternalAuthenticationCoroutinesUseCase.Params, String>(dispatcher = Dispatchers.IO){

    override suspend fun doExecute(params: Params): Result<String> {

        val authenticationResult = getSingleResult(Dispatchers.IO) {
            loginRepository.sendExternalAuthentication(params.type, params.userId, params.accessToken)
        }

        // The return inside let exits doExecute with the failure. getOrThrow is reached only when
        // no exception is present, so it cannot throw.
        val authentication = authenticationResult.exceptionOrNull()?.let {
            return Result.failure(it)
        } ?: authenticationResult.getOrThrow()

        val saveResult = getCompletableResult(Dispatchers.Default) { SendAuthenticationCoroutine(this, authentication)() }

        // A failure of the second step is returned as it is; otherwise the result is the token
        // from the first step.
        return saveResult.exceptionOrNull()?.let {
            Result.failure(it)
        } ?: Result.success(authentication.token)

    }

    /**
     * Parameters for signing in the user
     */
    data class Params(val type: String, val userId: String, val accessToken: String) {
    }

}
