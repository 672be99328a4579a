/*
 * Refreshes every calendar account token and stores the results in user preferences, all as one
 * Completable. The preferences are read first, and RefreshAccountTokensFunction refreshes and
 * merges their accounts. SaveUpdatedAccountsFunction then reads the preferences again and saves
 * them with the new list.
 */
package app.calendar.accounts

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import javax.inject.Inject

/**
 * The three repositories are public because the helper functions receive this use case and reach
 * the repositories through it.
 */
class RefreshCalendarAccountTokensUseCase
@Inject constructor(
    val userPreferencesLocalRepository: UserPreferencesLocalRepository,
    val googleAppAuthRepository: GoogleAppAuthRepository,
    val msalAuthRepository: MSALAuthRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Unit?): io.reactivex.Completable {
        return (
            userPreferencesLocalRepository.getUserPreferences().flatMap(RefreshAccountTokensFunction(this)::invoke)).flatMapCompletable(
            SaveUpdatedAccountsFunction(this)::invoke
        )
    }

}
