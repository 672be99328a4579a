/*
 * Signs the user in through SAML. The login repository is asked for an authentication by request
 * id, the result goes through SaveAuthenticationMapper, and the token is emitted as a String.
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
 * Use case that signin the user with the SAML endpoint
 */
class GetSamlAuthenticationUseCase @Inject
constructor(postExecutionThread: PostExecutionThread,
            threadExecutor: ThreadExecutor,
            val loginRepository: LoginRepository,
            val userLocalRepository: UserLocalRepository,
            val userRemoteRepository: UserRemoteRepository) :
    SingleUseCase<String, GetSamlAuthenticationUseCase.Params>(threadExecutor, postExecutionThread) {

    // SaveAuthenticationMapper receives this use case so it can reach the local and remote user
    // repositories, which are exposed as public vals.
    override fun buildUseCaseSingle(params: Params?): Single<String> {
        return if(params != null){
            loginRepository.getSamlAuthentication(params.requestId)
                .flatMap(SaveAuthenticationMapper(this))
                .map(AuthenticationTokenMapper)
        } else {
            // Null params produce an error Single rather than a thrown exception, so the failure
            // reaches the subscriber.
            Single.error(Throwable("GetSamlAuthenticationUseCase: null params"))
        }
    }

    /**
     * Parameters for signing in the user
     */
    data class Params(val requestId: String)

}
