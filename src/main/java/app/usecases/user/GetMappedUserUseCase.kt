/*
 * Loads the locally stored user as an Rx Single and converts it to the application model through
 * the injected mapper, with the executor and post-execution thread handed to the base class.
 */
package app.usecases.user

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import io.reactivex.Single
import javax.inject.Inject
import app.models.UserApplicationModel
import user.mapping.UserModelMapper

class GetMappedUserUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val userMapper: UserModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<UserApplicationModel, Unit>(threadExecutor, postExecutionThread) {

  /**
   * Params are ignored; map runs only on a successful read, so an error from getUser reaches the
   * subscriber unchanged.
   */
  override fun buildUseCaseSingle(params: Unit?): Single<UserApplicationModel> {
    return userLocalRepository
        .getUser()
        .map { userMapper.mapUser(it) }
  }
}
