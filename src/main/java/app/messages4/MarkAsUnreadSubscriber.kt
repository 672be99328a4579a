package app.messages4

import analytics.model.MessageApplicationModel
import analytics.model.MessageApplicationModel.MessageEventType
import logging.Logger
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import io.reactivex.observers.DisposableCompletableObserver

/**
 * Result of marking the shown message unread: reports MARKED_AS_UNREAD, clears the read flag and
 * switches the toolbar action back to "Read" (the counterpart of ReadClickObserver).
 */
class MarkAsUnreadSubscriber(
    private val presenter: MessageDetailPresenter,
) : DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOf(
                MessageApplicationModel(
                    MessageEventType.MARKED_AS_UNREAD,
                    presenter.messageModel.campaignId,
                    presenter.messageModel.messageTemplateId
                )
            )
        )
        presenter.messageModel.read = false
        (presenter.view as MessageDetailActivity).updateReadStatusAction(presenter.messageModel)
    }

    override fun onError(e: Throwable) {
        Logger.log("MarkAsUnread $e")
    }
}
