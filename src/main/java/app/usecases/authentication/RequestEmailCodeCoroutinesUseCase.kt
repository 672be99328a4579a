/*
 * Asks the remote authentication repository to send a verification code to an email address, and
 * turns down an empty address before any remote call.
 */
package app.usecases.authentication

import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository
import app.usecase.AbstractCoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RequestEmailCodeCoroutinesUseCase @Inject constructor(
    private val remoteRepository: AuthenticationRemoteRepository
) : AbstractCoroutineUseCase<String, Unit>(Dispatchers.IO) {

    override suspend fun doExecute(params: String) =
        requestEmailCode(email = params)

    suspend fun requestEmailCode(email: String): Result<Unit> {
        // Only an empty string is turned down. A blank one such as " " still reaches the
        // repository.
        if (email.isEmpty()) return Result.failure(Throwable("Empty email"))
        return remoteRepository.requestEmailVerificationCode(email)
    }
}
