package app.messages

import app.events.BusEvent
import app.events.EventBus
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import javax.inject.Inject
import org.joda.time.DateTime

class FetchMessagesUseCase
@Inject constructor(
    private val messagesRepository: MessagesRepository,
    val preferencesHelper: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<FetchMessagesUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): io.reactivex.Completable {
        // With an empty access token, no repository call is made at all.
        return if (preferencesHelper.getRoadmapAccessToken().isNotEmpty()) {
            // The fetched messages are saved, then BackgroundTask stores the last-updated time.
            // The task is given this use case as owner because its UPDATE_MESSAGES_LAST_UPDATED
            // branch casts to FetchMessagesUseCase.
            messagesRepository.getLatest(params?.fromDate).flatMapCompletable { messages ->
                    messagesRepository.save(messages)
                            // the bottom bar's Messages dot follows the unread count of the stored messages
                            .andThen(messagesRepository.getAllLastKnown().firstOrError()
                                    .doOnSuccess { stored -> EventBus.post(BusEvent.UnReadMessages(stored.count { !it.read })) }.ignoreElement())
                            .andThen(
                                    io.reactivex.Completable.defer {
                                        BackgroundTask(
                                            this,
                                            BackgroundTask.UPDATE_MESSAGES_LAST_UPDATED
                                        ).call() as io.reactivex.CompletableSource
                                    }.onErrorComplete()
                            ).onErrorComplete()
                }.onErrorComplete()
        } else io.reactivex.Completable.error(Throwable("Unable to fetch messages: not logged in"))
    }

    // When Params is null, getLatest receives a null fromDate.
    data class Params(val fromDate: DateTime)
}

/** The stored roadmap access token; empty when there is none (not logged in). */
private fun PreferencesHelper.getRoadmapAccessToken(): String = roadmapAccessToken.orEmpty()
