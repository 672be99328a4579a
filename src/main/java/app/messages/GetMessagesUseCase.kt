/*
 * Streams in-app messages. Every list the repository emits is mapped to InAppMessage and sorted
 * with the newest visible-from date first, breaking ties by descending id. The unread count is
 * then posted on the event bus before the list reaches subscribers.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.messages2.MessageMapper
import app.events.BusEvent
import app.events.EventBus
import app.messages3.InAppMessage
import app.usecase.base.ObservableUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import javax.inject.Inject
import io.reactivex.Observable

class GetMessagesUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val messageMapper: MessageMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<InAppMessage>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit?): Observable<List<InAppMessage>> {
        return messagesRepository.getAllLastKnown()
            .map {
                // Sorting runs on each emission, so the order holds for every update, not just the
                // first.
                it.map(messageMapper::toMessage).sortedWith(
                    ThenMessageComparator(
                        MessageDateComparator()
                    )
                )
            }
            // the bottom bar's Messages dot follows the unread count of the loaded messages
            .doOnNext { messages -> EventBus.post(BusEvent.UnReadMessages(messages.count { !it.read })) }
    }
}
