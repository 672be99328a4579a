/*
 * A no-argument callback that closes the given message detail activity when invoked.
 */
package app.messages5

import com.ixsatix.travel.mobileui.messages.MessageDetailActivity

class FinishMessageDetailAction(
  private val activity: MessageDetailActivity
) : () -> Unit {

  override fun invoke() {
    activity.finish()
  }
}
