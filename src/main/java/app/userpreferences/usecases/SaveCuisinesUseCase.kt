/*
 * Saves a new cuisine list. It reads the local preferences, passes them to SaveCuisinesFunction
 * along with the list and this use case, and completes through PersistUserPreferencesFunction.
 * Both repositories are public, and both functions receive this instance.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SaveCuisinesUseCase @Inject constructor(postExecutionThread: PostExecutionThread,
                                              threadExecutor: ThreadExecutor,
                                              val localRepository: UserPreferencesLocalRepository,
                                              val remoteRepository: UserPreferencesRemoteRepository
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // params must be a List of Cuisine; a non-list value throws ClassCastException when the
        // Completable is built, not when it is subscribed.
        return localRepository.getUserPreferences()
                .flatMap(SaveCuisinesFunction(params as List<com.ixsatix.travel.enterprise.model.userPreferences.Cuisine>, this))
                .flatMapCompletable(PersistUserPreferencesFunction(this))
    }
}
