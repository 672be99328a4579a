/*
 * Refreshes the locally stored cuisines and dietary preferences from the remote repository. The
 * fetched pair goes to SaveSyncedCuisinesAndDietaryPreferencesFunction, which merges it into the
 * local model. The result then goes to SaveSyncedUserPreferencesFunction, which writes it back.
 * Both steps reach the repositories through this class's public properties.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SyncCuisinesAndDietaryPreferences @Inject constructor(postExecutionThread: PostExecutionThread,
                                                            threadExecutor: ThreadExecutor,
                                                            val localRepository: UserPreferencesLocalRepository,
                                                            val remoteRepository: UserPreferencesRemoteRepository)
    : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * onErrorComplete turns any fetch, load or save error into normal completion, so callers
     * cannot tell a failed sync from a successful one.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable =
            (remoteRepository.fetchCuisinesAndDietaryPreferences()
                    .flatMap(SaveSyncedCuisinesAndDietaryPreferencesFunction(this))
                    .flatMapCompletable(SaveSyncedUserPreferencesFunction(this))).onErrorComplete()
}
