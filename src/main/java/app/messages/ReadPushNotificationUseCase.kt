/*
 * Marks one push notification as read through the repository and returns a Completable. The
 * executors are passed to the CompletableUseCase base class.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import javax.inject.Inject

class ReadPushNotificationUseCase
@Inject constructor(
    private val messagesRepository: MessagesRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<ReadPushNotificationUseCase.Params>(threadExecutor, postExecutionThread) {

    // Null params give an erroring Completable instead of throwing; otherwise the id goes straight
    // to readPushNotification.
    override fun buildUseCaseCompletable(params: Params?): io.reactivex.Completable {
        return if (params != null) {
            messagesRepository.readPushNotification(params.id)
        } else io.reactivex.Completable.error(Throwable("ReadPushNotificationUseCase: null params"))
    }

    data class Params(val id: String)
}
