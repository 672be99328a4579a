/*
 * Fetches the remote home location with its suggestions, hands the suggestions to the local
 * suggestions repository, writes the home location into the stored user when one came back, and
 * saves that user as a Completable.
 */
package app.usecases.user

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Fetches the home location and its suggestions remotely and stores them locally
 */
class SyncHomeLocationUseCase @Inject constructor(
    private val userRemoteRepository: UserRemoteRepository,
    private val userLocalRepository: UserLocalRepository,
    private val homeLocationSuggestionsLocalRepository: HomeLocationSuggestionsLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

  /**
   * The remote result is destructured into home location and suggestions, and the user is read
   * locally only after the remote call succeeds, so a remote error skips both the read and the
   * save.
   */
  override fun buildUseCaseCompletable(params: Unit?): Completable =
      userRemoteRepository.getHomeLocation()
          .flatMap { (homeLocation, suggestions) ->
            homeLocationSuggestionsLocalRepository.saveHomeLocationSuggestions(suggestions)
            userLocalRepository.getUser()
                .map { user ->
                  return@map if (homeLocation != null) {
                    // A null remote home location keeps the existing one rather than clearing it;
                    // for example, a response with suggestions but no location saves the user
                    // unchanged.
                    user.copy(homeLocation = homeLocation)
                  } else {
                    user
                  }
                }
          }.flatMapCompletable { userLocalRepository.saveUserModel(it) }
}
