/*
 * Delegates to the login repository's token refresh and routes any refresh error to
 * SignOutOnErrorMapper, which runs the logout use case's signOutSteps.
 */
package app.login.external

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.login.LoginRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Use case that refresh the authentication token and signs out the user when that fails
 */
class RefreshTokenUseCase @Inject
constructor(open val loginRepository: LoginRepository,
            open val logoutUseCase: LogoutUseCase,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) :
        CompletableUseCase<Unit?>(threadExecutor, postExecutionThread) {

    // Because signOutSteps ends with onErrorComplete, a failed refresh still completes normally
    // for the caller once the logout steps finish or fail.
    override fun buildUseCaseCompletable(params: Unit?):
        Completable = loginRepository.refreshAuthenticationToken().onErrorResumeNext(SignOutOnErrorMapper(this))
}
