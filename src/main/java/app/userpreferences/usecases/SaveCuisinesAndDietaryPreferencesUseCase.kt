/*
 * Replaces the stored dietary preferences. It reads the local preferences and sends their cuisines
 * together with the new dietary list to the remote repository. Only after that upload completes
 * does it write the updated model locally.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SaveCuisinesAndDietaryPreferencesUseCase @Inject constructor(postExecutionThread: PostExecutionThread,
                                                                   threadExecutor: ThreadExecutor,
                                                                   private val localRepository: UserPreferencesLocalRepository,
                                                                   private val remoteRepository: UserPreferencesRemoteRepository
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // params must be a List; anything else throws ClassCastException here, while the
        // Completable is built. Because of erasure, elements of the wrong type fail only when they
        // are read.
        @Suppress("UNCHECKED_CAST")
        val dietaryPreferences = params as List<DietaryPreference>
        return localRepository.getUserPreferences()
                .flatMap({
                    val newModel = it.copy(dietaryPreferences = dietaryPreferences)
                    // The existing cuisines are resent unchanged. andThen emits the updated model
                    // only if the remote save completes, so a remote error skips the local write.
                    remoteRepository.saveCuisinesAndDietaryPreferences(newModel.cuisines, newModel.dietaryPreferences)
                            .andThen(Single.just(newModel))
                })
                .flatMapCompletable { localRepository.saveUserPreferences(it) }
    }
}
