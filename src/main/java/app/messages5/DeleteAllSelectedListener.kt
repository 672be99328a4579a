/*
 * Dialog click handler that deletes a batch of messages. It builds DELETED analytics models for
 * the presenter's selected messages, starts the delete use case on the ids it was given, hides the
 * list's action controls and records a tracking event.
 */
package app.messages5

import android.content.DialogInterface
import app.messages.DeleteMessagesUseCase
import app.messages4.DeleteMessagesSubscriber
import app.messages4.MessagesListPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import analytics.model.MessageApplicationModel

class DeleteAllSelectedListener(
  private val activity: MessagesActivity,
  private val ids: List<String>
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    val presenter = activity.presenter as MessagesListPresenter

    // The analytics models come from presenter.selectedIds, while the deletion itself uses the ids
    // passed to this listener. Selected ids that are not in presenter.messages get no model.
    val selectedMessages = presenter.messages.filter {
      presenter.selectedIds.contains(it.id)
    }

    val messages = selectedMessages.map {
      MessageApplicationModel(
        MessageApplicationModel.MessageEventType.DELETED,
        it.campaignId,
        it.messageTemplateId
      )
    }

    val subscriber = DeleteMessagesSubscriber(presenter, messages)
    val params = DeleteMessagesUseCase.Params(ids)
    presenter.deleteUseCase.execute(subscriber, params)
    val view = presenter.view as MessagesActivity
    view.setActionsVisible(false)
    activity.tracker.track(TimelineEvent.MessageAction.MessageForwarded)
  }
}
