/*
 * Refreshes the access token of one Google calendar account and emits a copy of it that carries
 * the new token. The repository refresh is keyed by the account's userName, and
 * GoogleAuthTokenAccountMapper puts the returned AuthorizationResult back onto the account that
 * was passed in.
 */
package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import javax.inject.Inject
import io.reactivex.Single

class GoogleAccountTokenRefreshUseCase
@Inject constructor(
    val googleAppAuthRepository: GoogleAppAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CalendarAccount, CalendarAccount>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: CalendarAccount?): Single<CalendarAccount> {
        val account = params

        // A null account, or a null or empty userName, fails the Single with
        // IllegalArgumentException without calling the repository.
        return if (account == null) {
            Single.error(IllegalArgumentException("Incomplete or wrong Calendar account data"))
        } else {
            val userName = account.userName
            if (userName.isNullOrEmpty()) {
                Single.error(IllegalArgumentException("Cannot refresh Google token"))
            } else {
                (
                    googleAppAuthRepository.performRefreshToken(userName)).map(
                    GoogleAuthTokenAccountMapper(account)
                )
            }
        }
    }

}
