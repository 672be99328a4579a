/*
 * Applies non-empty overrides to a user and emits the result. A non-empty profile name becomes the
 * display name and removes the stored profile name from preferences during invoke, before any
 * subscription. A non-empty lastName is copied into the email field. Empty strings leave the
 * fields unchanged.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Single

internal class UserProfileNameUpdate(
    private val profileName: String,
    private val repository: MigrateUserDataUseCase,
    private val lastName: String,
) : (UserModel) -> Single<UserModel> {

    override fun invoke(user: UserModel): Single<UserModel> {
        val userModel = if (profileName.isNotEmpty()) {
            repository.preferencesHelper.removeUserProfileName()
            user.copy(displayName = profileName)
        } else {
            user
        }

        val updatedUserModel = if (lastName.isNotEmpty()) {
            userModel.copy(email = lastName)
        } else {
            userModel
        }

        return Single.just(updatedUserModel)
    }
}
