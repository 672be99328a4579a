/*
 * Handles the result of deleting the open message. On success it reports a DELETED event for the
 * stored message and closes the detail activity. On failure it only logs, so the screen stays
 * open.
 */
package app.messages4

import logging.Logger
import analytics.model.MessageApplicationModel
import analytics.model.MessageApplicationModel.MessageEventType
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import io.reactivex.observers.DisposableCompletableObserver

class DeleteMessagesObserver(
    private val presenter: MessageDetailPresenter,
) : DisposableCompletableObserver() {

    /**
     * The event reads presenter.messageModel, so that model must already hold the loaded message.
     */
    override fun onComplete() {
        presenter.eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOf(
                MessageApplicationModel(
                    eventType = MessageEventType.DELETED,
                    campaignId = presenter.messageModel.campaignId,
                    templateId = presenter.messageModel.messageTemplateId
                )
            )
        )
        (presenter.view as MessageDetailActivity).finish()
    }

    override fun onError(e: Throwable) {
        Logger.log("deleteMessages $e")
    }
}
