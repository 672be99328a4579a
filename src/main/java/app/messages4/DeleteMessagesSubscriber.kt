package app.messages4

import analytics.model.MessageApplicationModel
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import io.reactivex.observers.DisposableCompletableObserver
import logging.Logger

/**
 * Result of deleting the selected messages: sends the DELETED events built by the caller and
 * clears the selection. The list itself refreshes from the message store.
 */
class DeleteMessagesSubscriber(
    private val presenter: MessagesListPresenter,
    private val events: List<MessageApplicationModel>
) : DisposableCompletableObserver() {

    override fun onComplete() {
        if (events.isNotEmpty()) {
            presenter.eventUseCase.execute(ErrorLoggingCompletableObserver(), events)
        }
        presenter.selectedIds.clear()
        (presenter.view as MessagesActivity).adapter.selectionTracker?.clearSelection()
    }

    override fun onError(e: Throwable) {
        Logger.log("deleteMessages $e")
    }
}
