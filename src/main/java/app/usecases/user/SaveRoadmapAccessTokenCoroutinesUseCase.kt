package app.usecases.user

import app.valbetec.getCompletableResultInDefaultContext
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject
import uu.w0_2

class SaveRoadmapAccessTokenCoroutinesUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val userRemoteRepository: UserRemoteRepository,
) : AbstractCoroutineUseCase<String, Unit>(w0_2.b_4) {

    override suspend fun action(accessToken: String): Result<Unit> =
        getCompletableResultInDefaultContext {
            // The local save runs before the remote call, so if setRoadmapAccessToken fails the
            // new token is still stored.
            userLocalRepository.getUser()
                .flatMapCompletable {
                    // Only roadmapAccessToken changes; the rest of the stored user is kept by
                    // copy.
                    userLocalRepository.saveUserModel(it.copy(roadmapAccessToken = accessToken))
                        .andThen(userRemoteRepository.setRoadmapAccessToken(accessToken))
                }
        }
}
