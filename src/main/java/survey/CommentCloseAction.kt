/*
 * Finishes the comment activity, then sends ShortcutSecond to that activity's presenter.
 */
package survey

import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.survey.CommentActivity

class CommentCloseAction(private val activity: CommentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.presenter.onEvent(TimelineEvent.Shortcut.ShortcutSecond)
    }
}
