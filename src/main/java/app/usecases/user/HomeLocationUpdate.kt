/*
 * Applies an optional home location to a user. With a value, the completable from
 * deleteOldHomeLocation runs first, and only after it completes is a copy with the new location
 * emitted. An empty Optional emits the user unchanged, with no deletion.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Single
import java.util.Optional

internal class HomeLocationUpdate(
    private val repository: MigrateUserDataUseCase,
    private val user: UserModel,
) : (Optional<HomeLocationModel>) -> Single<UserModel> {

    override fun invoke(homeLocation: Optional<HomeLocationModel>): Single<UserModel> {
        val updatedHomeLocation = if (homeLocation.isPresent) {
            val completable = repository.profileLocalRepository.deleteOldHomeLocation()
            val single = Single.just(user.copy(homeLocation = homeLocation.get()))

            completable.andThen(single)
        } else {
            Single.just(user)
        }

        return updatedHomeLocation
    }
}
