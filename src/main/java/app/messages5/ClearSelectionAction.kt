/*
 * Callback that clears the message list's selection; it does nothing when there is no selection
 * tracker.
 */
package app.messages5

import com.ixsatix.travel.mobileui.messages.MessagesActivity

class ClearSelectionAction(
  private val activity: MessagesActivity
) : () -> Unit {

  override fun invoke() {
    activity.adapter.selectionTracker?.clearSelection()
  }
}
