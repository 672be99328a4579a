/*
 * Reads the user held in memory inside a coroutine use case on the default dispatcher and maps it
 * to the application model.
 */
package app.usecases.user

import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import dispatchers.UseCaseDispatchers
import javax.inject.Inject
import app.models.UserApplicationModel
import user.mapping.UserModelMapper

class GetUserFromMemoryUseCase @Inject constructor(
        private val userLocalRepository: UserLocalRepository,
        private val userMapper: UserModelMapper
) : AbstractCoroutineUseCase<Unit, UserApplicationModel> (UseCaseDispatchers.default) {

  /**
   * The !! throws when no user is held in memory; runCatching turns that, or any mapper exception,
   * into a failed Result instead of throwing.
   */
  override suspend fun doExecute(params: Unit): Result<UserApplicationModel> = runCatching { userLocalRepository.getFromMemory()!!.let { userMapper.mapUser(it) } }

}
