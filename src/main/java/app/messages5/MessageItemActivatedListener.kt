/*
 * Opens a tapped message through the list presenter. This happens only when the item has a
 * selection key and the activity reports it is not loaded.
 */
package app.messages5

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.OnItemActivatedListener
import app.messages4.MessagesListPresenter
import com.ixsatix.travel.mobileui.messages.MessagesActivity

class MessageItemActivatedListener(
  private val activity: MessagesActivity
) : OnItemActivatedListener<String> {

  override fun onItemActivated(item: ItemDetailsLookup.ItemDetails<String>, e: MotionEvent): Boolean {
    val messageId = item.selectionKey
    if (messageId != null) {
      if (!activity.isLoaded) {
        val presenter = activity.presenter as MessagesListPresenter
        presenter.openMessage(messageId)
        return true
      }
    }
    // Returning false leaves the activation unhandled for the selection library; the true above
    // marks it handled.
    return false
  }
}
