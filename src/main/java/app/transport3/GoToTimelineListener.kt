/*
 * Dialog listener that opens TimelineActivity from the presenter's activity whenever the dialog
 * reports a result, whichever button produced it, while action clicks do nothing.
 */
package app.transport3

import android.content.Intent
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.urbanairship.UAirship
import app.ui.MessageDialogFragment

class GoToTimelineListener(val presenter: TimelineRoutePresenter) : MessageDialogFragment.Listener {
        override fun onActionClicked(dialog: MessageDialogFragment, id: String) = Unit

        override fun onDialogResult(
            dialog: MessageDialogFragment,
            id: Int,
            result: MessageDialogFragment.ButtonResult
        ) {
            val intent = Intent(UAirship.getApplicationContext(), TimelineActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing TimelineActivity
            // in the task, so that instance is brought back instead of a new one being stacked on
            // top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            presenter.activity.startActivity(intent)
        }
    }
