/*
 * Opens the timeline whenever the dialog reports a result, whichever button was pressed. The
 * intent is built from the UAirship application context but started from the presenter's activity.
 * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing timeline instance. Other dialog
 * actions are ignored.
 */
package app.transport3

import android.content.Intent
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.urbanairship.UAirship
import app.ui.MessageDialogFragment

class TimelineLauncher(val host: TimelineRoutePresenter) :
    MessageDialogFragment.Listener {

    override fun onDialogResult(dialog: MessageDialogFragment, which: Int, result: MessageDialogFragment.ButtonResult) {
        val intent = Intent(UAirship.getApplicationContext(), TimelineActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        host.activity.startActivity(intent)
    }

    override fun onActionClicked(dialog: MessageDialogFragment, action: String) = Unit

}
