/*
 * Takes the authentication returned by the login call and emits that same model after two steps in
 * order: remote credentials are set, then the local user is saved again with the new merchant id
 * and token.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Single

internal class SendAuthenticationLambda(
    private val useCase: SendExternalAuthenticationUseCase
) : (AuthenticationEnterpriseModel) -> Single<AuthenticationEnterpriseModel> {

    override operator fun invoke(authentication: AuthenticationEnterpriseModel): Single<AuthenticationEnterpriseModel> {
        // toSingleDefault subscribes to the save Completable and emits only once it completes, so
        // the save finishes before JustAuthentication swaps the value back to the authentication.
        // An error at any step ends the chain with that error.
        return useCase.userRemoteRepository.setRoadmapCredentials(
            authentication.merchantId,
            authentication.token
        ).andThen(
            useCase.userLocalRepository.getUser()
                .map(
                    SaveUserOnSuccess(
                        useCase,
                        authentication
                    )
                )
                .flatMap { saveUser -> saveUser.toSingleDefault(saveUser) }
        ).flatMap(
            JustAuthentication(
                authentication
            )
        )
    }
}
