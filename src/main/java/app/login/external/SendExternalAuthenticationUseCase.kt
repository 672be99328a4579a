/*
 * Exchanges a provider type, user id and access token for an authentication model through the
 * login repository. SendAuthenticationLambda then stores its merchant id and token both remotely
 * and in the local user, and TokenSelector reduces the result to the token string that the Single
 * emits. The two executors are only handed to the SingleUseCase base.
 */
package app.login.external

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.login.LoginRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * userLocalRepository and userRemoteRepository are public because SendAuthenticationLambda and
 * SaveUserOnSuccess reach them through this instance.
 */
class SendExternalAuthenticationUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    threadExecutor: ThreadExecutor,
    private val loginRepository: LoginRepository,
    val userLocalRepository: UserLocalRepository,
    val userRemoteRepository: UserRemoteRepository
) : SingleUseCase<String, SendExternalAuthenticationUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<String> {
        return if (params == null) {
            // Null params become an error Single instead of a thrown exception, so the failure
            // reaches the subscriber.
            Single.error(IllegalArgumentException("SendExternalAuthentication: null params"))
        } else {
            loginRepository.sendExternalAuthentication(
                params.type,
                params.userId,
                params.accessToken
            ).flatMap(
                SendAuthenticationLambda(
                    this
                )
            ).map(
                TokenSelector
            )
        }
    }

    data class Params(val type: String, val userId: String, val accessToken: String) {
        constructor(userId: String, accessToken: String) : this("Microsoft", userId, accessToken)
    }
}
