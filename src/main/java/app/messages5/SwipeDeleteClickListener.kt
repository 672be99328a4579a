/*
 * Delete-button click handler for a swipe-reveal row. It closes the row's swipe layout, then
 * passes the message to the view holder's listener if one is set.
 */
package app.messages5

import android.view.View
import com.ixsatix.travel.mobileui.messages.MessageAdapter
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import com.ixsatix.travel.mobileui.views.SwipeRevealLayout

class SwipeDeleteClickListener(
  private val swipeLayout: SwipeRevealLayout,
  private val owner: MessageAdapter.MessageViewHolder,
  private val message: MessageViewModel
) : View.OnClickListener {

  override fun onClick(view: View) {
    swipeLayout.close(true)

    owner.listener?.onDeleteClicked(message)
  }
}
