/*
 * Deletes messages by id through the messages repository as a Completable use case.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import javax.inject.Inject
import io.reactivex.Completable

class DeleteMessagesUseCase @Inject constructor(
    val messagesRepository: MessagesRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<DeleteMessagesUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Null params fail with an error Completable and delete nothing; otherwise only the ids are
     * passed to the repository.
     */
    override fun buildUseCaseCompletable(params: DeleteMessagesUseCase.Params?): Completable {
        return when (params) {
            null -> Completable.error(Throwable("DeleteMessagesUseCase: null params"))
            else -> messagesRepository.delete(
                ids = params.ids
            )
        }
    }

    /**
     * Input for deletion, holding the message ids to remove.
     */
    data class Params(
        val ids: List<String>,
        val read: Boolean = true
    )
}
