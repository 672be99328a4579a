/*
 * Maps a stored user to the Completable from saveUser, which keeps the user's id, displayName,
 * homeLocation, adalAccessToken and email but takes merchantId and token from the given
 * authentication.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Completable

internal class SaveUserOnSuccess(
    private val useCase: SendExternalAuthenticationUseCase,
    private val authentication: AuthenticationEnterpriseModel
) : (UserModel) -> Completable {
    override fun invoke(user: UserModel): Completable {
        return useCase.userLocalRepository.saveUser(
            user.id,
            user.displayName,
            user.homeLocation,
            authentication.merchantId,
            authentication.token,
            user.adalAccessToken,
            user.email
        )
    }

}
