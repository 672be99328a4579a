/*
 * Starts the trip detail and trip edit screens with the trip id and a flag that asks for the
 * timeline transition, both under fixed extra keys.
 */
package trips

import android.app.Activity
import android.content.Intent
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import javax.inject.Inject

/** Opens the trip screens from the timeline. */
class TripsNavigator @Inject constructor() {
    fun openTripDetails(activity: Activity, tripId: String) =
        activity.startActivity(Intent(activity, TripDetailActivity::class.java).putExtra("tripId", tripId).putExtra("useTimelineTransition", true))

    /**
     * Accepts a null id, which is stored as a null extra.
     */
    fun openTripEdit(activity: Activity, tripId: String?) =
        activity.startActivity(Intent(activity, TripEditActivity::class.java).putExtra("tripId", tripId).putExtra("useTimelineTransition", true))
}
