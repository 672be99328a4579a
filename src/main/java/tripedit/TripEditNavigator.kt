/*
 * Callbacks for the trip edit screen's message dialog: confirming opens the timeline, and
 * dismissing finishes the edit activity.
 */
package tripedit

import android.content.Intent
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.fragment.injection.MessageDialogFragment

class TripEditNavigator(private val activity: TripEditActivity) : MessageDialogFragment.MessageDialogCallbacks() {

    override fun onConfirm() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a timeline activity already in the task and closes the
        // activities stacked above it, such as this editor.
        val intent = Intent(activity, TimelineActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    override fun onDismiss() {
        activity.finish()
    }

}
