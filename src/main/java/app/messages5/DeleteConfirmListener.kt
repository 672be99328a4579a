/*
 * Positive-button handler of the single-message delete dialog. It runs the presenter's delete use
 * case on a one-element list holding the message id, and a DeleteMessagesObserver bound to the
 * presenter receives the outcome. It then records a tracking event; it does not dismiss the dialog
 * itself.
 */
package app.messages5

import android.content.DialogInterface
import app.messages.DeleteMessagesUseCase
import app.messages4.DeleteMessagesObserver
import app.messages4.MessageDetailPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity

class DeleteConfirmListener(
  private val activity: MessageDetailActivity,
  private val messageId: String
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    val presenter = activity.presenter as MessageDetailPresenter
    val subscriber = DeleteMessagesObserver(presenter)
    val ids = listOf(messageId)
    val params = DeleteMessagesUseCase.Params(ids)

    presenter.deleteUseCase.execute(subscriber, params)
    activity.tracker.track(TimelineEvent.MessageAction.MessageForwarded)
  }
}
