/*
 * Looks up one stored message by id and maps it to an InAppMessage, with the executors handed to
 * the SingleUseCase base class.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.messages2.MessageMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import javax.inject.Inject
import io.reactivex.Single
import app.messages3.InAppMessage

class GetLastKnownMessageUseCase
@Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val messageMapper: MessageMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<InAppMessage, GetLastKnownMessageUseCase.Params>(threadExecutor, postExecutionThread) {

    // Null params give an erroring Single instead of a throw; otherwise the repository's Single is
    // mapped through messageMapper.
    override fun buildUseCaseSingle(params: Params?): Single<InAppMessage> {
        return if (params == null) {
            Single.error(IllegalArgumentException("GetLastKnownMessageUseCase empty params"))
        } else {
            messagesRepository.getById(params.id).map { messageMapper.toMessage(it) }
        }
    }

    // id is passed unchanged to getById.
    data class Params(val id: String)
}
