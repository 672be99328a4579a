/*
 * Negative-button handler of the message delete dialog. It dismisses the dialog without deleting
 * anything and records a tracking event.
 */
package app.messages5

import android.content.DialogInterface
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity

class DeleteCancelListener(
  private val activity: MessageDetailActivity
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
    activity.tracker.track(TimelineEvent.MessageAction.MessageCleared)
  }
}
