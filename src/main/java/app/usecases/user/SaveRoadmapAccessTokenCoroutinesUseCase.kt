/*
 * Stores a roadmap access token on the IO dispatcher. The token is saved on the local user and
 * then sent to the remote repository, and the combined Rx result is reported as a Result.
 */
package app.usecases.user

import app.valbetec.getCompletableResult
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SaveRoadmapAccessTokenCoroutinesUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val userRemoteRepository: UserRemoteRepository,
) : AbstractCoroutineUseCase<String, Unit>(Dispatchers.IO) {

    override suspend fun doExecute(accessToken: String): Result<Unit> =
        getCompletableResult {
            userLocalRepository.getUser()
                .flatMapCompletable {
                    // The remote call starts only after the local save completes, so a failed
                    // local save means the token is never sent.
                    userLocalRepository.saveUserModel(it.copy(roadmapAccessToken = accessToken))
                        .andThen(userRemoteRepository.setRoadmapAccessToken(accessToken))
                }
        }
}
