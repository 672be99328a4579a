/*
 * Finishes a manual mark-as-read. Once the read call completes, it reports MARKED_AS_READ, flags
 * the stored message as read and refreshes the activity's read-status control. A failure is only
 * logged and leaves the model unchanged.
 */
package app.messages4

import logging.Logger
import analytics.model.MessageApplicationModel
import analytics.model.MessageApplicationModel.MessageEventType
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import app.usecase.base.ErrorLoggingCompletableObserver
import io.reactivex.observers.DisposableCompletableObserver

class ReadClickObserver(
    private val presenter: MessageDetailPresenter,
) : DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOf(
                MessageApplicationModel(
                    eventType = MessageEventType.MARKED_AS_READ,
                    campaignId = presenter.messageModel.campaignId,
                    templateId = presenter.messageModel.messageTemplateId
                )
            )
        )
        // Set before updateReadStatusAction so the refreshed control sees the message as read.
        presenter.messageModel.read = true
        (presenter.view as MessageDetailActivity).updateReadStatusAction(presenter.messageModel)
    }

    override fun onError(e: Throwable) {
        Logger.log("ReadClicked $e")
    }
}
