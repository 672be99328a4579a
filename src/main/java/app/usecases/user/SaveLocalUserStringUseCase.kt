package app.usecases.user

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject
import ws.Completable

class SaveLocalUserStringUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: String?): Completable {
        val observableUser = userLocalRepository.user

        // SaveUserNameFunction turns the stored user from the stream into the save; params may be
        // null and is handed over unchanged.
        return observableUser.flatMapCompletable(SaveUserNameFunction(this, params))
    }
}
