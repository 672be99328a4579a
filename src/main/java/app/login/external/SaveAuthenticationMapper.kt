/*
 * After SAML sign-in, sends the merchant id and token to setRoadmapCredentials, then loads the
 * local user and maps it through SaveUserMapper. The resulting Completable goes to
 * AuthenticationCompletableMapper, which emits the original authentication.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Single

class SaveAuthenticationMapper constructor(private val useCase: GetSamlAuthenticationUseCase) : (AuthenticationEnterpriseModel) -> Single<AuthenticationEnterpriseModel> {
    override fun invoke(authentication: AuthenticationEnterpriseModel): Single<AuthenticationEnterpriseModel>
        = useCase.userRemoteRepository.setRoadmapCredentials(authentication.merchantId, authentication.token)
            .andThen(useCase.userLocalRepository.getUser().map(SaveUserMapper(useCase, authentication)))
            .flatMap(AuthenticationCompletableMapper(authentication))
}
