/*
 * Sets the stored user's display name from a coroutine by running an Rx chain that reads the user,
 * copies it with the new name and saves it.
 */
package app.usecases.user

import app.valbetec.getCompletableResult
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import dispatchers.UseCaseDispatchers
import javax.inject.Inject

class SaveDisplayNameCoroutinesUseCase @Inject constructor(
  private val userLocalRepository: UserLocalRepository
) : AbstractCoroutineUseCase<String, Unit>(UseCaseDispatchers.default) {

  override suspend fun doExecute(params: String): Result<Unit> =
    getCompletableResult {
      // A failed read ends the Completable before any save is attempted.
      userLocalRepository.getUser().flatMapCompletable { user ->
        userLocalRepository.saveUserModel(user.copy(displayName = params))
      }
    }
}
