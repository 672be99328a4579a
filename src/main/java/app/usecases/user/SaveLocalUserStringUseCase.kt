/*
 * Updates the locally stored user with the given string. The user emitted by getUser is handed to
 * SaveUserNameFunction, which receives this use case and the nullable params and yields the
 * Completable that flatMapCompletable runs.
 */
package app.usecases.user

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject

class SaveLocalUserStringUseCase @Inject constructor(
    val userLocalRepository: UserLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: String?): Completable {
        val observableUser = userLocalRepository.getUser()

        return observableUser.flatMapCompletable(SaveUserNameFunction(this, params))
    }
}
