/*
 * Signs the user out by merging the sign-out and clean-up Completables of several repositories
 * into one. signOutSteps is public so that RefreshTokenUseCase can run the same steps through
 * SignOutOnErrorMapper.
 */
package app.login.external

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.LocalDataStore
import com.ixsatix.travel.enterprise.repository.login.LoginRepository
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Signs out the user
 */
open class LogoutUseCase @Inject constructor(
        open val loginRepository: LoginRepository,
        open val userLocalRepository: UserLocalRepository,
        open val localDatastore: LocalDataStore,
        open val preferencesHelper: PreferencesHelper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {


    public override fun buildUseCaseCompletable(params: Void?): Completable = signOutSteps()

    /**
     * mergeArray subscribes to all five steps at once, so they run in no set order. On the first
     * error the remaining steps are disposed, and onErrorComplete turns that error into
     * completion. SignOutCallable with kind 0 resets the preferences.
     */
    fun signOutSteps(): Completable = Completable.mergeArray(
            loginRepository.signout(),
            localDatastore.clear(),
            userLocalRepository.clear(),
            userLocalRepository.clearFromMemory(),
            Completable.fromCallable(SignOutCallable(this, 0))
    ).onErrorComplete()
}
