/*
 * Refreshes the token of one Microsoft calendar account through MSAL, keyed by accountId. It emits
 * the account as updated by MsalAuthResultAccountMapper with the returned email, access token and
 * account id.
 */
package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import javax.inject.Inject
import io.reactivex.Single

class MicrosoftAccountTokenRefreshUseCase
@Inject constructor(
    val msalAuthRepository: MSALAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CalendarAccount, CalendarAccount>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: CalendarAccount?): Single<CalendarAccount> {
        val account = params

        // Fails with IllegalArgumentException, without reaching the repository, when the account
        // is null or when userName or accountId is null or empty. Both must be present, although
        // only accountId is passed on.
        return if (account == null) {
            Single.error(IllegalArgumentException("Incomplete or wrong Calendar account data"))
        } else {
            val userName = account.userName
            val accountId = account.accountId
            if (userName.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                Single.error(IllegalArgumentException("Cannot refresh Microsoft account token"))
            } else {

                (
                    msalAuthRepository.performRefreshToken(accountId)).map(
                    MsalAuthResultAccountMapper(account)
                )
            }
        }
    }
}
