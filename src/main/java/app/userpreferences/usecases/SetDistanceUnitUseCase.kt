/*
 * Sets the distance unit in the local user preferences by reading the stored model and writing
 * back a copy that differs only in distanceUnit.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SetDistanceUnitUseCase @Inject constructor(private val repository: UserPreferencesLocalRepository,
                                                 threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // params must be a DistanceUnit; any other type throws ClassCastException here, while the
        // Completable is built.
        val distanceUnit = params as DistanceUnit
        // copy keeps every other preference as it was read, and a failed read completes with that
        // error without a save.
        return repository.getUserPreferences()
                .flatMapCompletable { repository.saveUserPreferences(it.copy(distanceUnit = distanceUnit)) }
    }
}
