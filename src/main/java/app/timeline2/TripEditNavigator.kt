/*
 * Opens the trip edit screen when a rounded time row's action is an edit-trip action.
 */
package app.timeline2

import android.content.Intent
import app.cards.RoundedTimeHolder
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.extensions.startActivityNewTask
import timeline.ActionViewModel

class TripEditNavigator(
    private val activity: TimelineActivity
) : RoundedTimeHolder.ActionListener {

    override fun onActionSelected(action: ActionViewModel) {
        // Any other action type returns here without opening anything.
        val tripEdit = (action.type as? ActionViewModel.ActionType.EditTripAction) ?: return
        val tripId = tripEdit.tripId
        val timelineIntent =
            Intent().apply {
                setClass(activity, TripEditActivity::class.java)
                // These are the same two extras the trip detail screen receives: the trip id and
                // the timeline-transition flag.
                putExtra("tripId", tripId)
                putExtra("useTimelineTransition", true)
            }
        startActivityNewTask(activity, timelineIntent)
    }
}
