/*
 * Opens the trip detail screen for a tapped hotel row, through startActivityNewTask.
 */
package app.timeline2

import android.content.Intent
import app.cards.HotelRowHolder
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class TripDetailNavigator(
    private val activity: TimelineActivity
) : HotelRowHolder.HotelRowListener {

    override fun onHotelClicked(tripId: String) {
        val timelineIntent =
            Intent().apply {
                setClass(activity, TripDetailActivity::class.java)
                // The detail screen receives the trip id and a flag asking for the timeline
                // transition.
                putExtra("tripId", tripId)
                putExtra("useTimelineTransition", true)
            }
        startActivityNewTask(activity, timelineIntent)
    }
}
