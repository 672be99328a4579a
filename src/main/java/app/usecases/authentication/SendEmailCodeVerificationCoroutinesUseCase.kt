/*
 * Sends an email address with the code the user got back to the remote authentication repository.
 * It returns the repository's authentication result, whose value may be null even inside a
 * successful Result.
 */
package app.usecases.authentication

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository
import app.usecase.AbstractCoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SendEmailCodeVerificationCoroutinesUseCase @Inject constructor(
    private val remoteRepository: AuthenticationRemoteRepository
) : AbstractCoroutineUseCase<SendEmailCodeVerificationCoroutinesUseCase.Params, AuthenticationEnterpriseModel?>(Dispatchers.IO) {

    override suspend fun doExecute(params: Params) =
        sendEmailCodeVerification(params)

    /**
     * Unlike the code request, nothing is checked here, so empty strings go straight to the
     * repository.
     */
    suspend fun sendEmailCodeVerification(params: Params): Result<AuthenticationEnterpriseModel?> {
        return remoteRepository.sendEmailVerificationCode(params.email, params.verificationCode)
    }

    /**
     * Bundles both values so the single-parameter doExecute can carry them.
     */
    data class Params(val email: String, val verificationCode: String)
}
