/*
 * Ignores the refresh error and returns the sign-out steps of the owner's logout use case.
 */
package app.login.external

import io.reactivex.Completable

class SignOutOnErrorMapper constructor(private val owner: RefreshTokenUseCase) : (Throwable) -> Completable {
    override fun invoke(error: Throwable): Completable
        = owner.logoutUseCase.signOutSteps()
}
