package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import javax.inject.Inject
import ws.y_2

class GoogleAccountTokenRefreshUseCase
@Inject constructor(
    val googleAppAuthRepository: GoogleAppAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CalendarAccount?>(threadExecutor, postExecutionThread) {

    // A null account and an account with a null or empty userName both go to a_2.c with a message
    // and never reach the repository. userName is the key sent to performRefreshToken.
    override fun buildUseCaseSingle(params: CalendarAccount?): y_2<CalendarAccount> {
        val account = params

        return if (account == null) {
            androidx.compose.foundation.text.modifiers.a_2.c("Incomplete or wrong Calendar account data")
        } else {
            val userName = account.userName
            if (userName.isNullOrEmpty()) {
                androidx.compose.foundation.text.modifiers.a_2.c("Cannot refresh Google token")
            } else {
                lt.k_2(
                    googleAppAuthRepository.performRefreshToken(userName),
                    GoogleAuthTokenAccountMapper(account)
                )
            }
        }
    }

}
