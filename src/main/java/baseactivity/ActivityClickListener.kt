package baseactivity

import android.content.Intent
import android.view.View
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

/**
 * R8-merged click listener of the trip screens; the trip detail screen builds kind 2, its edit
 * button, which opens the trip edit screen for the shown trip.
 */
class ActivityClickListener(private val activity: TripDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent().setClass(activity, TripEditActivity::class.java).putExtra("tripId", activity.tripId)
        activity.startActivityNewTask(intent)
    }
}
