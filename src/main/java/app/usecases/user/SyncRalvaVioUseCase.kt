/*
 * Combines the remote Traveller ID with the stored user and emits the ID to use, saving the remote
 * one into the user when it is present.
 */
package app.usecases.user

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.ralvavio.RalvaVioRemoteDataStore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import idtoken.combineSources
import io.reactivex.Single
import javax.inject.Inject

/**
 * Gets the latest Traveller ID remotely and saves it into the local user
 */
class SyncRalvaVioUseCase @Inject constructor(
    private val ralvaVioRemoteDataStore: RalvaVioRemoteDataStore,
    private val userLocalRepository: UserLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Unit>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseSingle(params: Unit?): Single<String> {
    // Any remote failure becomes an empty string so the local user id can stand in for it; the
    // flatMap reads the combined result as first, the remote ID, and second, the user.
    return combineSources(ralvaVioRemoteDataStore.get()
        .onErrorResumeNext { Single.just("") },
        userLocalRepository.getUser())
        .flatMap {
          when {
            // Fails only when both the remote and the local id are empty.
            it.first.isEmpty() && it.second.id.isEmpty() -> Single.error(Throwable("Error fetching user id"))
            // Remote empty but local set: emits the stored id without saving, so a network error
            // with a saved id still returns that id.
            it.first.isEmpty() -> Single.just(it.second.id)
            else -> {
              // A non-empty remote ID overwrites the user's id even when they already match, and
              // is emitted only after the save completes.
              userLocalRepository.saveUserModel(it.second.copy(id = it.first))
                  .andThen(Single.just(it.first))
            }
          }
        }
  }
}
