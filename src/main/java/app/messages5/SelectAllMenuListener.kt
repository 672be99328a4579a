/*
 * Menu handler that, for the select-all item, marks every message in the adapter's current list as
 * selected in the view's selection tracker.
 */
package app.messages5

import android.view.MenuItem
import app.messages4.MessagesListPresenter
import com.ixsatix.travel.mobileui.messages.MessagesActivity

class SelectAllMenuListener(
  private val activity: MessagesActivity
) : (MenuItem) -> Boolean {

  override fun invoke(item: MenuItem): Boolean {
    val itemId = item.itemId
    // Id of the menu item that selects every message
    if (itemId == 918777312) {
      val presenter = activity.presenter as MessagesListPresenter
      val view = presenter.view as MessagesActivity
      val ids = view.adapter.currentList.map { it.id }
      val selectionTracker = view.selectionTracker
      selectionTracker?.setItemsSelected(ids, true)
    }
    // Every menu item is reported as consumed, including ids that did not match.
    return true
  }
}
