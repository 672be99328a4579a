package listeners

import android.view.View
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

/** R8-merged click listener; the trip edit screen builds kind 3 on its close button, which closes it. */
class ActivityClickListener(private val activity: TripEditActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.close()
    }
}
