/*
 * Builds a saveUser Completable that keeps the stored user's id, display name, home location,
 * adalAccessToken and email, but takes the merchant id and token from the new authentication.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Completable

class SaveUserMapper constructor(private val useCase: GetSamlAuthenticationUseCase,
                                 private val authentication: AuthenticationEnterpriseModel) : (UserModel) -> Completable {

    override fun invoke(user: UserModel): Completable = useCase.userLocalRepository.saveUser(user.id, user.displayName, user.homeLocation, authentication.merchantId, authentication.token, user.adalAccessToken, user.email)
}
