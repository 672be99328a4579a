/*
 * Revokes the Google token of one calendar account through the Google auth repository, keyed by
 * userName. It completes when the repository's Completable does.
 */
package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import javax.inject.Inject

class RevokeGoogleTokenUseCase
@Inject constructor(
    val googleAppAuthRepository: GoogleAppAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<CalendarAccount>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: CalendarAccount?): io.reactivex.Completable {
        // params must not be null; a null account throws NullPointerException while the
        // Completable is being built, not as an error Completable.
        val account = params!!

        // A non-Google account, or a null or empty userName, yields an error Completable carrying
        // a plain Throwable.
        return if (account.accountType != CalendarAccount.Type.Google) {
            io.reactivex.Completable.error(Throwable("Not a Google account!"))
        } else {
            val userName = account.userName
            if (userName.isNullOrEmpty()) {
                io.reactivex.Completable.error(Throwable("Cannot revoke Google token"))
            } else {
                googleAppAuthRepository.revokeToken(userName)
            }
        }
    }

}
