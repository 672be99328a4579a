/*
 * Completable use case for changing the temperature unit. It loads the current preferences from
 * the local repository and passes the model, together with the requested unit, to
 * SaveTemperatureUnitFunction.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SetTemperatureUnit @Inject constructor(
    val repository: UserPreferencesLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<TemperatureUnit>(threadExecutor, postExecutionThread) {

    /**
     * The load must succeed before anything else runs; a repository error ends the Completable
     * without calling SaveTemperatureUnitFunction.
     */
    fun buildUseCaseObservable(params: TemperatureUnit): Completable =
            repository.getUserPreferences()
                    .flatMapCompletable(SaveTemperatureUnitFunction(this, params))

    /** Params are required: a null is a caller error. */
    override fun buildUseCaseCompletable(params: TemperatureUnit?): Completable = buildUseCaseObservable(params!!)
}
