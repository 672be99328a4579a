/*
 * Dialog handler that dismisses the dialog and records a tracking event. When exactly one id was
 * given, it also closes that message's swipe layout; with zero or several ids, no layout is
 * closed.
 */
package app.messages5

import android.content.DialogInterface
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.messages.MessagesActivity

class DeleteSelectedListener(
  private val activity: MessagesActivity,
  private val ids: List<String>
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
    if (ids.size == 1) {
      val id = ids.first()
      activity.adapter.binderHelper.closeLayout(id)
    }
    activity.tracker.track(TimelineEvent.MessageAction.MessageCleared)
  }
}
