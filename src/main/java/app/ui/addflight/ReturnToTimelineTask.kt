/*
 * Timer task that returns from the add-flight fragment to the timeline screen. With
 * FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing TimelineActivity are finished. If the
 * fragment has lost its context when the task runs, nothing happens.
 */
package app.ui.addflight

import android.content.Intent
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import java.util.TimerTask

internal class ReturnToTimelineTask(private val fragment: AddFlightFragment): TimerTask() {
    override fun run() {
        fragment.context?.let {
            val intent = Intent(it, TimelineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
    }
}
