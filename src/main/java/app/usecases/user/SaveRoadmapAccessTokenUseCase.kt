/*
 * Rx-based counterpart for storing a roadmap access token. The local user is saved with the token
 * first, and the token is then sent to the remote repository.
 */
package app.usecases.user

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject

class SaveRoadmapAccessTokenUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    threadExecutor: ThreadExecutor,
    private val userLocalRepository: UserLocalRepository,
    private val userRemoteRepository: UserRemoteRepository,
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread) {

    /**
     * A null params is saved as null on the local user, while orEmpty turns it into an empty
     * string for the remote call.
     */
    override fun buildUseCaseCompletable(params: String?): Completable =
        userLocalRepository.getUser()
            .flatMapCompletable { user ->
                userLocalRepository.saveUserModel(user.copy(roadmapAccessToken = params)).andThen(userRemoteRepository.setRoadmapAccessToken(params.orEmpty()))
            }
}
