/*
 * Revokes the Microsoft token of one calendar account through MSAL, keyed by accountId. It
 * completes when the repository's Completable does.
 */
package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import javax.inject.Inject

class RevokeMicrosoftTokenUseCase
@Inject constructor(
    val msalAuthRepository: MSALAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<CalendarAccount>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: CalendarAccount?): io.reactivex.Completable {
        // params must not be null; a null account throws NullPointerException while the
        // Completable is being built, not as an error Completable.
        val account = params!!

        // A non-Outlook account, or a null or empty accountId, yields an error Completable
        // carrying a plain Throwable.
        return if (account.accountType != CalendarAccount.Type.Outlook) {
            io.reactivex.Completable.error(Throwable("Not a Microsoft account!"))
        } else {
            val accountId = account.accountId
            if (accountId.isNullOrEmpty()) {
                io.reactivex.Completable.error(Throwable("Cannot revoke Microsoft token"))
            } else {
                msalAuthRepository.revokeToken(accountId)
            }
        }
    }

}
