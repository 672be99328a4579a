/*
 * Timer task that opens the timeline screen from the add-place fragment, and does nothing once the
 * fragment has no context.
 */
package addplace.nav

import android.content.Intent
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import java.util.TimerTask

class NavigateToTimelineTask(private val fragment: AddPlaceFragment) : TimerTask() {
    override fun run() {
        fragment.context?.let {
            val intent = Intent(it, TimelineActivity::class.java)
            // If a timeline activity already exists in the task, the activities above it are
            // finished instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
    }
}
