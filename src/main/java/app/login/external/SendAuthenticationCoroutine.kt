/*
 * Sets the authentication's merchant id and token as remote credentials. Only after that
 * Completable completes is branch 0 of DispatchCallable run to save them into the local user.
 * Deferring it means the user lookup is built at subscription time, not when invoke is called.
 */
package app.login.external

import com.ixsatix.travel.application.usecases.login.SendExternalAuthenticationCoroutinesUseCase

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Completable

internal class SendAuthenticationCoroutine(
    private val useCase: SendExternalAuthenticationCoroutinesUseCase,
    private val authentication: AuthenticationEnterpriseModel
) {
    operator fun invoke(): Completable {
        return useCase.userRemoteRepository.setRoadmapCredentials(authentication.merchantId, authentication.token)
                .andThen(Completable.defer(DispatchCallable(0, useCase, authentication)))
    }

}
