/*
 * Fills in the roadmap access token only when the user lacks one and the given token is non-empty.
 * The remote store is updated first, and the copy with the token is emitted once that completes.
 * An existing token is left as it is.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Single

internal class RoadmapAccessTokenUpdate(
    private val roadmapAccessToken: String,
    private val repository: MigrateUserDataUseCase,
) : (UserModel) -> Single<UserModel> {

    override fun invoke(user: UserModel): Single<UserModel> {
        val userModel = if (user.roadmapAccessToken.isNullOrEmpty() && roadmapAccessToken.isNotEmpty()) {
            val completable = repository.userRemoteRepository.setRoadmapAccessToken(roadmapAccessToken)
            val single = Single.just(user.copy(roadmapAccessToken = roadmapAccessToken))

            completable.andThen(single)
        } else {
            Single.just(user)
        }

        return userModel
    }
}
