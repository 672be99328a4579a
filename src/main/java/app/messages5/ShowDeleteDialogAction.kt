/*
 * Shows the confirm dialog for deleting the message the presenter currently holds. Cancel goes to
 * DeleteCancelListener, and Delete goes to DeleteConfirmListener with that message's id. Opening
 * the dialog also records four tracking events, and the last one carries the supplier and id of
 * the view model passed in.
 */
package app.messages5

import androidx.appcompat.app.AlertDialog
import app.messages4.MessageDetailPresenter
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel

class ShowDeleteDialogAction(
  private val activity: MessageDetailActivity,
  private val viewModel: MessageViewModel
) : () -> Unit {

  override fun invoke() {
    val presenter = activity.presenter as MessageDetailPresenter

    val message = presenter.messageModel
    val view = presenter.view as MessageDetailActivity
    // The id sent for deletion comes from presenter.messageModel; viewModel feeds only the final
    // tracking event.
    val messageId = message.id

    AlertDialog.Builder(view, R.style.BlackDialogTheme).run {
      setTitle(R.string.DeleteMessage)
      setMessage(R.string.AreYouSureYouWantToDeleteThis)
      setNegativeButton(R.string.Cancel, DeleteCancelListener(view))
      setPositiveButton(R.string.Delete, DeleteConfirmListener(view, messageId))
      show()
    }

    view.tracker.track(TimelineEvent.MessageAction.MessageOpened)
    view.tracker.track(TimelineEvent.MessageAction.MessageReplied)
    view.tracker.track(TimelineEvent.MessageAction.MessageStarred)

    val event = TimelineEvent.MessageAction.MessageDetailDeleteTapped(viewModel.supplier, viewModel.id)
    activity.tracker.track(event)
  }
}
