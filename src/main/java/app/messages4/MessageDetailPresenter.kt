/*
 * Keeps the shown message and the use cases that act on it. Subscribers such as
 * MarkAsUnreadSubscriber reach into this presenter for its use cases, view and messageModel, and
 * change them in place. messageModel must be assigned before anything reads it.
 */
package app.messages4

import analytics2.EmburseAnalyticsSendUseCase
import app.messages.DeepLinkPermissionUseCase
import app.messages.DeleteMessagesUseCase
import app.messages.GetLastKnownMessageUseCase
import app.messages.ReadMessagesUseCase
import app.messages.model.MessagePresentationMapper
import app.messages.model.MessagePresentationModel
import javax.inject.Inject

/**
 * Presenter of the message detail screen. The observers of its use cases fill [view] (the
 * MessageDetailActivity) and keep the shown message in [messageModel].
 */
class MessageDetailPresenter @Inject constructor(
    val view: MessagePresenter,
    val getLastKnownMessageUseCase: GetLastKnownMessageUseCase,
    val readMessagesUseCase: ReadMessagesUseCase,
    val deleteUseCase: DeleteMessagesUseCase,
    val trackingUseCase: DeepLinkPermissionUseCase,
    val eventUseCase: EmburseAnalyticsSendUseCase,
    val mapper: MessagePresentationMapper
) : MessageView {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * MarkAsUnreadSubscriber sets its read flag to false in place.
     */
    lateinit var messageModel: MessagePresentationModel

    fun currentMessage(): MessagePresentationModel = messageModel

    /**
     * Disposes all five use cases the constructor takes.
     */
    override fun stop() {
        getLastKnownMessageUseCase.dispose()
        readMessagesUseCase.dispose()
        deleteUseCase.dispose()
        trackingUseCase.dispose()
        eventUseCase.dispose()
    }
}
