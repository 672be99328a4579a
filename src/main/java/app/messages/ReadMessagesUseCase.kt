/*
 * Marks a list of messages as read or unread in the repository and returns the result as a
 * Completable. The executors are passed to the CompletableUseCase base class.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import javax.inject.Inject

class ReadMessagesUseCase
@Inject constructor(
    private val messagesRepository: MessagesRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<ReadMessagesUseCase.Params>(threadExecutor, postExecutionThread) {

    // Null params produce an erroring Completable rather than an exception; otherwise the ids and
    // the read flag go to update() as given.
    override fun buildUseCaseCompletable(params: Params?): io.reactivex.Completable {
        return if (params != null) {
            messagesRepository.update(params.ids, params.read)
        } else io.reactivex.Completable.error(Throwable("ReadMessagesUseCase: null params"))
    }

    data class Params(val ids: List<String>, val read: Boolean)
}
