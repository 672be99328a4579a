/*
 * Callback that asks the list presenter to show its delete dialog and records a tracking event. It
 * throws if the presenter is not a MessagesListPresenter.
 */
package app.messages5

import app.messages4.MessagesListPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.messages.MessagesActivity

class MessagesRefreshAction(
  private val activity: MessagesActivity
) : () -> Unit {
  override fun invoke() {
    val presenter = activity.presenter as MessagesListPresenter
    presenter.showDeleteDialog()
    activity.tracker.track(TimelineEvent.MessageAction.Archive)
  }
}
