/*
 * Single-shot use case that reads the stored preferences model from the local repository and
 * converts it to the application model through UserPreferencesMapperFunction, which calls back
 * into this class's public mapper.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.preferences2.UserPreferencesMapper
import app.usecase.base.SingleUseCase
import app.userpreferences.UserPreferencesApplicationModel

class LoadUserPreferencesUseCase @Inject constructor(
    private val repository: UserPreferencesLocalRepository,
    val mapper: UserPreferencesMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread)
    : SingleUseCase<UserPreferencesApplicationModel, Unit>(threadExecutor, postExecutionThread) {

    /**
     * params is ignored, so null is accepted; a repository error passes straight through the map
     * without being mapped.
     */
    override fun buildUseCaseSingle(params: Unit?): Single<UserPreferencesApplicationModel> =
            repository.getUserPreferences().map(UserPreferencesMapperFunction(this))
}
