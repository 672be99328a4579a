package app.messages4

import analytics.model.MessageApplicationModel
import analytics.model.MessageApplicationModel.MessageEventType
import analytics2.EmburseAnalyticsSendUseCase
import android.content.Intent
import app.messages.DeleteMessagesUseCase
import app.messages.FetchMessagesUseCase
import app.messages.GetMessagesUseCase
import app.messages.ReadMessagesUseCase
import app.messages.model.MessagePresentationMapper
import app.messages.model.MessagePresentationModel
import app.messages3.InAppMessage
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import logging.Logger

/**
 * Presenter of the message centre list. [view] must be the MessagesActivity; [messages] holds the
 * last loaded list and [selectedIds] the ids the selection tracker currently marks.
 */
class MessagesListPresenter @Inject constructor(
    val view: MessagesPresenter,
    val getMessagesUseCase: GetMessagesUseCase,
    val readMessagesUseCase: ReadMessagesUseCase,
    val deleteUseCase: DeleteMessagesUseCase,
    val fetchMessagesUseCase: FetchMessagesUseCase,
    val eventUseCase: EmburseAnalyticsSendUseCase,
    val mapper: MessagePresentationMapper
) : MessagesView {

    var messages: List<MessagePresentationModel> = emptyList()
    val selectedIds: MutableSet<String> = linkedSetOf()
    private var loadObserver: DisposableObserver<List<InAppMessage>>? = null

    /** Loads the stored messages (newest first) and reports that the message centre was opened. */
    override fun start() {
        loadMessages()
        eventUseCase.execute(
            ErrorLoggingCompletableObserver(),
            listOf(MessageApplicationModel(MessageEventType.MESSAGE_CENTER_OPENED, null, null))
        )
    }

    fun loadMessages() {
        (view as MessagesActivity).isLoaded = true
        loadObserver?.dispose()
        val observer = object : DisposableObserver<List<InAppMessage>>() {
            override fun onNext(list: List<InAppMessage>) {
                messages = list.map { mapper.toUiModel(it) }
                (view as MessagesActivity).showMessages(messages)
                (view as MessagesActivity).isLoaded = false
            }

            override fun onError(e: Throwable) {
                Logger.log("loadMessages $e")
                (view as MessagesActivity).isLoaded = false
            }

            override fun onComplete() {
                (view as MessagesActivity).isLoaded = false
            }
        }
        loadObserver = observer
        getMessagesUseCase.execute(observer, Unit)
    }

    /** Pull to refresh: asks the backend for the messages changed since the last update, as the app's refresh does; the store's list shows them. */
    fun refresh() {
        val lastUpdated = fetchMessagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp
        fetchMessagesUseCase.execute(ErrorLoggingCompletableObserver(), lastUpdated?.let { FetchMessagesUseCase.Params(it) })
        loadMessages()
    }

    /** Opens the detail screen of one message; it marks the message read and reports the opening. */
    fun openMessage(messageId: String) {
        val activity = view as MessagesActivity
        activity.startActivity(
            Intent(activity, MessageDetailActivity::class.java).putExtra("messageId", messageId)
        )
    }

    /** Asks to delete the selected messages. */
    fun showDeleteDialog() {
        (view as MessagesActivity).showDeleteDialog(selectedIds.toList())
    }

    /** Marks the given messages read or unread; the list refreshes from the store. */
    fun setRead(ids: List<String>, read: Boolean) {
        readMessagesUseCase.execute(ClickMessageObserver(), ReadMessagesUseCase.Params(ids, read))
    }

    override fun stop() {
        loadObserver?.dispose()
        readMessagesUseCase.dispose()
        deleteUseCase.dispose()
        eventUseCase.dispose()
    }
}
